package com.garnolio.icommunity.presentation.ui.profile;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class ProfileActivity extends BaseActivity {

    /** Set when the user's profile changed, so the profile screen reloads it. */
    public static boolean isProfileUpdated;
}
