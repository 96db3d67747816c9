/*
 * Adds no behaviour of its own: it hands GraphHostActivity the complaints layout and the
 * complaints listing id, and all hosting, toolbar and navigation work happens there.
 */
package com.garnolio.icommunity.presentation.ui.complaints;

import com.garnolio.icommunity.presentation.base.GraphHostActivity;

import com.garnolio.mabanyEdris.databinding.ActivityComplaintsBinding;

import com.garnolio.mabanyEdris.R;

/**
 * Hosts the complaints graph, whose steps share the activity's ComplaintsViewModel. The toolbar
 * shows each destination's title.
 */
public final class ComplaintsActivity extends GraphHostActivity<ActivityComplaintsBinding> {

    public ComplaintsActivity() {
        super(R.layout.activity_complaints, R.id.navigation_complaints_listing);
    }
}
