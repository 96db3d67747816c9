package com.garnolio.icommunity.presentation.ui.help_center;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class HelpCenterActivity extends BaseActivity {
}
