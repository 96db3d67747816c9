package com.garnolio.icommunity.presentation.ui.manage_users;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class ManageUsersActivity extends BaseActivity {
}
