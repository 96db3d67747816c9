/*
 * Activity that hosts the violations navigation graph through GraphHostActivity, passing it its
 * layout and the listing destination's id. The title hook ignores which destination is current.
 */
package com.garnolio.icommunity.presentation.ui.violations;

import androidx.navigation.NavDestination;

import com.garnolio.icommunity.presentation.base.GraphHostActivity;

import com.garnolio.mabanyEdris.databinding.ActivityViolationsBinding;

import com.garnolio.mabanyEdris.R;

/**
 * Hosts the violations navigation graph: the listing, a violation's details and its payment page.
 * Every destination shows the same "violations" title, and up on the listing leaves the activity.
 */
public final class ViolationsActivity extends GraphHostActivity<ActivityViolationsBinding> {

    public ViolationsActivity() {
        super(R.layout.activity_violations, R.id.navigation_violations_listing);
    }

    @Override
    protected CharSequence titleOf(NavDestination destination) {
        // The destination argument is never read, so new destinations in the graph need no change
        // here.
        return getString(R.string.violations);
    }
}
