package com.garnolio.icommunity.presentation.ui.public_area;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class PublicAreaActivity extends BaseActivity {
}
