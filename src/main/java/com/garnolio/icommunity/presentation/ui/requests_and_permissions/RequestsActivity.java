package com.garnolio.icommunity.presentation.ui.requests_and_permissions;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class RequestsActivity extends BaseActivity {
}
