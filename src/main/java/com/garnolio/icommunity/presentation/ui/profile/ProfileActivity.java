package com.garnolio.icommunity.presentation.ui.profile;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class ProfileActivity extends BaseActivity {
}
