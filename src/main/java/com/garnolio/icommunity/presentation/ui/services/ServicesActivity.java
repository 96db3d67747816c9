/*
 * Binds the services screens to activity_services and their graph id through the constructor of
 * GraphHostActivity.
 */
package com.garnolio.icommunity.presentation.ui.services;

import com.garnolio.icommunity.presentation.base.GraphHostActivity;

import com.garnolio.mabanyEdris.databinding.ActivityServicesBinding;

import com.garnolio.mabanyEdris.R;

/**
 * Hosts the services graph, with the details of an order. The toolbar shows each destination's title.
 */
public final class ServicesActivity extends GraphHostActivity<ActivityServicesBinding> {

    public ServicesActivity() {
        // ActivityServicesBinding is generated from activity_services, so changing the layout
        // means changing the type parameter too.
        super(R.layout.activity_services, R.id.navigation_services);
    }
}
