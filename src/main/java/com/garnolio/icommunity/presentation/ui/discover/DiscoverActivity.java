/*
 * Passes its layout and the business listing id to GraphHostActivity, and overrides titleOf so
 * GraphHostActivity gets one string whatever destination it asks about.
 */
package com.garnolio.icommunity.presentation.ui.discover;

import androidx.navigation.NavDestination;

import com.garnolio.icommunity.presentation.base.GraphHostActivity;

import com.garnolio.mabanyEdris.databinding.ActivityDiscoverBinding;

import com.garnolio.mabanyEdris.R;

/**
 * Hosts the discover navigation graph: the business listing and a business's details. Every
 * destination shows the same "discover" title, and up on the listing leaves the activity.
 */
public final class DiscoverActivity extends GraphHostActivity<ActivityDiscoverBinding> {

    public DiscoverActivity() {
        super(R.layout.activity_discover, R.id.navigation_emaar_business_listing);
    }

    /**
     * The destination argument is ignored; the string is looked up in the current configuration on
     * each call.
     */
    @Override
    protected CharSequence titleOf(NavDestination destination) {
        return getString(R.string.discover);
    }
}
