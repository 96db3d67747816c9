package com.garnolio.icommunity.presentation.ui.main.option_menu.notifications;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class NotificationsActivity extends BaseActivity {
}
