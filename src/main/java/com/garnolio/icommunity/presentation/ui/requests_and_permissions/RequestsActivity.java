/*
 * Binds the requests and permissions screens to their layout and graph id through
 * GraphHostActivity, which takes both resources in its constructor.
 */
package com.garnolio.icommunity.presentation.ui.requests_and_permissions;

import com.garnolio.icommunity.presentation.base.GraphHostActivity;

import com.garnolio.mabanyEdris.databinding.ActivityRequestsBinding;

import com.garnolio.mabanyEdris.R;

/**
 * Hosts the requests and permissions graph. Its screens share the activity's RequestsViewModel, and the toolbar shows each destination's title.
 */
public final class RequestsActivity extends GraphHostActivity<ActivityRequestsBinding> {

    public RequestsActivity() {
        // ActivityRequestsBinding is generated from activity_requests, so the layout here and the
        // type parameter must change together.
        super(R.layout.activity_requests, R.id.navigation_requests_tabs);
    }
}
