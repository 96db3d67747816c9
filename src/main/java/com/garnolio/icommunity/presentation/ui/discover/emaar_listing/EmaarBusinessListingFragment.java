package com.garnolio.icommunity.presentation.ui.discover.emaar_listing;

import app.discover.EmaarBusinessListingFragmentBase;

/**
 * A fragment that the DI injects once, through its base.
 */
public final class EmaarBusinessListingFragment extends EmaarBusinessListingFragmentBase {
}
