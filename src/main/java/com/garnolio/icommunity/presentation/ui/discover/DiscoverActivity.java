package com.garnolio.icommunity.presentation.ui.discover;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class DiscoverActivity extends BaseActivity {
}
