package com.garnolio.icommunity.presentation.ui.services;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class ServicesActivity extends BaseActivity {
}
