/*
 * Hosts the authentication graph through GraphHostActivity. It gives the base its layout and the
 * graph's start destination id. It overrides titleOf to return one fixed string resource for every
 * destination, ignoring the destination passed in.
 */
package com.garnolio.icommunity.presentation.ui.authentication;

import androidx.navigation.NavDestination;

import com.garnolio.icommunity.presentation.base.GraphHostActivity;

import com.garnolio.mabanyEdris.databinding.ActivityAuthenticationBinding;

import com.garnolio.mabanyEdris.R;

/**
 * Hosts the authentication navigation graph, which opens on the account setup. Every destination
 * shows the same "account setup" title, and up on the first screen leaves the activity.
 */
public final class AuthenticationActivity extends GraphHostActivity<ActivityAuthenticationBinding> {

    public AuthenticationActivity() {
        super(R.layout.activity_authentication, R.id.navigation_account_setup);
    }

    @Override
    protected CharSequence titleOf(NavDestination destination) {
        return getString(R.string.account_setup);
    }
}
