package com.garnolio.icommunity.presentation.ui.main;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class MainActivity extends BaseActivity {
}
