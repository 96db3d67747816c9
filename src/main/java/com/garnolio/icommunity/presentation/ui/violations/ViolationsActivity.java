package com.garnolio.icommunity.presentation.ui.violations;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class ViolationsActivity extends BaseActivity {
}
