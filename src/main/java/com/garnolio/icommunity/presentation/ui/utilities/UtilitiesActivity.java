package com.garnolio.icommunity.presentation.ui.utilities;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class UtilitiesActivity extends BaseActivity {
}
