package com.garnolio.icommunity.presentation.ui.authentication;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class AuthenticationActivity extends BaseActivity {
}
