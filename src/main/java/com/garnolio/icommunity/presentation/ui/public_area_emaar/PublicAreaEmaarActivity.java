package com.garnolio.icommunity.presentation.ui.public_area_emaar;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class PublicAreaEmaarActivity extends BaseActivity {
}
