/*
 * Holds the discover screen's state, read once from SavedStateHandle when the view model is built.
 * The category and the offers-deals list are stored as plain fields. The other five values become
 * Compose MutableState holders, each seeded with the saved value or a fresh default object when
 * its key is absent. All holders use structural equality, so writing a value that equals the
 * current one does not notify observers.
 */
package com.garnolio.icommunity.presentation.ui.discover;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.garnolio.icommunity.domain.discover.BusinessListingData;
import com.garnolio.icommunity.domain.discover.Categories;
import com.garnolio.icommunity.domain.discover.CategoryItem;
import com.garnolio.icommunity.domain.discover.Deals;
import com.garnolio.icommunity.domain.discover.Zones;
import com.garnolio.icommunity.manager.local.ResourceProvider;

import java.util.ArrayList;

import javax.inject.Inject;

public final class DiscoverViewModel extends ViewModel {
    /**
     * Read straight from saved state with no default, so this is null when the "discover_category"
     * key is absent.
     */
    public final CategoryItem category;
    /**
     * Also has no fallback, unlike the states below, and stays null without
     * "discover_offers_deals".
     */
    public final ArrayList<Deals> offersDeals;
    public final MutableState<BusinessListingData> businessListingState;
    public final MutableState<Categories> categoryState;
    public final MutableState<Deals> dealState;
    public final MutableState<String> searchCommunityIdState;
    public final MutableState<Zones> zoneState;

    @Inject
    public DiscoverViewModel(ResourceProvider resourceProvider, SavedStateHandle savedStateHandle) {
        this.category = savedStateHandle.get("discover_category");
        this.offersDeals = savedStateHandle.get("discover_offers_deals");
        Categories categories = savedStateHandle.get("category_item");
        // Falls back to a new Categories so readers of the state never get null; zone, listing and
        // deal states below follow the same pattern.
        this.categoryState = SnapshotStateKt.mutableStateOf(categories == null ? new Categories() : categories, SnapshotStateKt.structuralEqualityPolicy());
        Zones zones = savedStateHandle.get("zone_item");
        this.zoneState = SnapshotStateKt.mutableStateOf(zones == null ? new Zones() : zones, SnapshotStateKt.structuralEqualityPolicy());
        BusinessListingData businessListingData = savedStateHandle.get("businessListingData");
        this.businessListingState = SnapshotStateKt.mutableStateOf(businessListingData == null ? new BusinessListingData() : businessListingData, SnapshotStateKt.structuralEqualityPolicy());
        Deals deals = savedStateHandle.get("deal_Data");
        this.dealState = SnapshotStateKt.mutableStateOf(deals == null ? new Deals() : deals, SnapshotStateKt.structuralEqualityPolicy());
        String searchCommunityId = savedStateHandle.get("search_comm_id");
        // Defaults to an empty string when "search_comm_id" is missing, so callers can test
        // emptiness instead of null.
        this.searchCommunityIdState = SnapshotStateKt.mutableStateOf(searchCommunityId == null ? new String() : searchCommunityId, SnapshotStateKt.structuralEqualityPolicy());
    }
}
