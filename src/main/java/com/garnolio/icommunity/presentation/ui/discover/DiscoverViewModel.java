package com.garnolio.icommunity.presentation.ui.discover;

import a2.h1_2;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.lifecycle.SavedStateHandle;

import com.garnolio.icommunity.domain.discover.BusinessListingData;
import com.garnolio.icommunity.domain.discover.Categories;
import com.garnolio.icommunity.domain.discover.CategoryItem;
import com.garnolio.icommunity.domain.discover.Deals;
import com.garnolio.icommunity.domain.discover.Zones;
import com.garnolio.icommunity.manager.local.ResourceProvider;

import j6.r_2;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Reads its screen arguments from the saved state once, at construction. Each state holder below
 * gets an empty object when its key returns null, so these holders start with a value rather than
 * null.
 */
public final class DiscoverViewModel extends r_2 {
    public final CategoryItem category;
    public final ArrayList<Deals> offersDeals;
    public final ParcelableSnapshotMutableState businessListingState;
    public final ParcelableSnapshotMutableState categoryState;
    public final ParcelableSnapshotMutableState dealState;
    public final ParcelableSnapshotMutableState searchCommunityIdState;
    public final ParcelableSnapshotMutableState zoneState;

    @Inject
    public DiscoverViewModel(ResourceProvider resourceProvider, SavedStateHandle savedStateHandle) {
        // Unlike the state holders, category and offersDeals have no fallback and stay null when
        // their keys return null.
        this.category = (CategoryItem) savedStateHandle.b("discover_category");
        this.offersDeals = (ArrayList) savedStateHandle.b("discover_offers_deals");
        Categories categories = (Categories) savedStateHandle.b("category_item");
        this.categoryState = h1_2.P(categories == null ? new Categories(null, null, null, null, null, null, null, null, null, null, null, 2047, null) : categories);
        Zones zones = (Zones) savedStateHandle.b("zone_item");
        this.zoneState = h1_2.P(zones == null ? new Zones(null, null, null, null, null, null, null, 127, null) : zones);
        BusinessListingData businessListingData = (BusinessListingData) savedStateHandle.b("businessListingData");
        this.businessListingState = h1_2.P(businessListingData == null ? new BusinessListingData(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, -1, 7, null) : businessListingData);
        Deals deals = (Deals) savedStateHandle.b("deal_Data");
        this.dealState = h1_2.P(deals == null ? new Deals(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741823, null) : deals);
        String str = (String) savedStateHandle.b("search_comm_id");
        // A missing search community id becomes an empty string rather than null, so readers of
        // this state need no null check.
        this.searchCommunityIdState = h1_2.P(str == null ? new String() : str);
    }
}
