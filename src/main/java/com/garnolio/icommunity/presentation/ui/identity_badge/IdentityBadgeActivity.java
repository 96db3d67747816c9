package com.garnolio.icommunity.presentation.ui.identity_badge;

import com.garnolio.icommunity.presentation.base.BaseActivity;

/**
 * An activity that ActivityComponent injects.
 */
public final class IdentityBadgeActivity extends BaseActivity {
}
