/*
 * Injection target for EmaarBusinessListingFragment, called from its base class's inject().
 */
package app.discover;

import com.garnolio.icommunity.presentation.ui.discover.emaar_listing.EmaarBusinessListingFragment;

public interface EmaarListingInjector {

    void inject(EmaarBusinessListingFragment fragment);
}
