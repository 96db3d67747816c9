package com.garnolio.icommunity.presentation.ui.complaints;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class ComplaintsActivity extends BaseActivity {
}
