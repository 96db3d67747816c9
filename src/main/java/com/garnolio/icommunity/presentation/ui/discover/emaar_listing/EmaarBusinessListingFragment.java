/*
 * Adds only navigation to EmaarBusinessListingFragmentBase: a business passed in is wrapped in
 * NavigateToBusinessDetailsArgs and handed to this fragment's NavController.
 */
package com.garnolio.icommunity.presentation.ui.discover.emaar_listing;

import androidx.navigation.fragment.NavHostFragment;

import com.garnolio.icommunity.domain.discover.BusinessListingData;

import app.discover.EmaarBusinessListingFragmentBase;
import app.discover.NavigateToBusinessDetailsArgs;

/**
 * The Emaar business listing, the start of the discover graph. The DI injects it once, through its
 * base.
 */
public final class EmaarBusinessListingFragment extends EmaarBusinessListingFragmentBase {

    /**
     * Opens the details of a listed business.
     */
    public void openBusinessDetails(BusinessListingData businessListingData) {
        // findNavController throws IllegalStateException when the fragment is not inside a
        // NavHostFragment.
        NavHostFragment.findNavController(this).navigate(new NavigateToBusinessDetailsArgs(businessListingData));
    }
}
