/*
 * Serves discovery data as flows: business listings, their categories, posts, zones, deals and
 * favorites. Every public method builds a block object carrying this repository and the method's
 * arguments, and returns it wrapped in a new SuspendBlockFlow. Work is left to that block, which
 * reaches the stored services through the repository's public final fields. Several methods take a
 * single zone type or category ID String, and differ only in which block class they construct.
 */
package com.garnolio.icommunity.repository.discover;

import com.garnolio.icommunity.manager.local.PreferenceHelper;
import com.garnolio.icommunity.manager.local.ResourceProvider;
import com.garnolio.icommunity.network.ApiService;
import com.garnolio.icommunity.network.HandleApiError;
import com.garnolio.icommunity.network.request.discover.BusinessListingFavoriteRequestModel;

import discover.DiscoverRepository;

import discoversource.DiscoverDataSource;

import dispatch.DispatcherProvider;

import flows.SuspendBlockFlow;

public final class DiscoverRepositoryImpl implements DiscoverRepository {

    /**
     * Assigned once in the constructor; blocks from every method below share these same instances.
     */
    public final ApiService apiService;
    public final DiscoverDataSource dataSource;
    public final ResourceProvider resourceProvider;
    public final DispatcherProvider dispatcher;
    public final HandleApiError apiErrorHandler;

    public DiscoverRepositoryImpl(
            ApiService apiService,
            DiscoverDataSource dataSource,
            ResourceProvider resourceProvider,
            DispatcherProvider dispatcher,
            HandleApiError apiErrorHandler,
            PreferenceHelper prefHelper) {
        this.apiService = apiService;
        this.dataSource = dataSource;
        this.resourceProvider = resourceProvider;

        this.dispatcher = dispatcher;
        this.apiErrorHandler = apiErrorHandler;

    }

    /**
     * The business ID is passed through without checks, so a null or empty ID reaches the block as
     * is.
     */
    @Override
    public SuspendBlockFlow getBusinessListingInside(String businessID) {
        return new SuspendBlockFlow<>( new DiscoverRepositoryImpl$getBusinessListingInside$2(this, businessID, null));
    }

    /**
     * Parameterless methods such as this one give the block only the repository reference.
     */
    @Override
    public SuspendBlockFlow getBusinessListingFavorites() {
        return new SuspendBlockFlow<>( new DiscoverRepositoryImpl$getBusinessListingFavorites$2(this, null));
    }

    /**
     * The category ID, sort, search and page are all Strings and are forwarded in exactly this
     * order; page stays a String, unparsed. For example, a call with category "c1", sort "name",
     * search "" and page "2" hands those four values to the block in that order.
     */
    @Override
    public SuspendBlockFlow getBusinessListing(String businessListingCategoryID, String sort, String search, String page) {
        return new SuspendBlockFlow<>( new DiscoverRepositoryImpl$getBusinessListing$2(this, businessListingCategoryID, sort, search, page, null));
    }

    /**
     * The zone type is forwarded unchanged, as in the other single-zone-type methods below.
     */
    @Override
    public SuspendBlockFlow getEmaarBusinessListingCategories(String zoneType) {
        return new SuspendBlockFlow<>( new DiscoverRepositoryImpl$getEmaarBusinessListingCategories$2(this, zoneType, null));
    }

    @Override
    public SuspendBlockFlow getEmaarBusinessListing(String zoneType) {
        return new SuspendBlockFlow<>( new DiscoverRepositoryImpl$getEmaarBusinessListing$2(this, zoneType, null));
    }

    /**
     * Like the listing method above but with no sort argument, so the block receives category ID,
     * search and page in that order.
     */
    @Override
    public SuspendBlockFlow getBusinessListingPost(String businessListingCategoryID, String search, String page) {
        return new SuspendBlockFlow<>( new DiscoverRepositoryImpl$getBusinessListingPost$2(this, businessListingCategoryID, search, page, null));
    }

    @Override
    public SuspendBlockFlow getEmaarBusinessListingByCategory(String businessListingCategoryID) {
        return new SuspendBlockFlow<>( new DiscoverRepositoryImpl$getEmaarBusinessListingByCategory$2(this, businessListingCategoryID, null));
    }

    /**
     * The deals type is the only input, passed through unchanged.
     */
    @Override
    public SuspendBlockFlow getEmaarDiscoverDeals(String dealsType) {
        return new SuspendBlockFlow<>( new DiscoverRepositoryImpl$getEmaarDiscoverDeals$2(this, dealsType, null));
    }

    @Override
    public SuspendBlockFlow getEmaarBusinessListingByZone(String businessListingCategoryID) {
        return new SuspendBlockFlow<>( new DiscoverRepositoryImpl$getEmaarBusinessListingByZone$2(this, businessListingCategoryID, null));
    }

    @Override
    public SuspendBlockFlow getBusinessListingCategoriesInside() {
        return new SuspendBlockFlow<>( new DiscoverRepositoryImpl$getBusinessListingCategoriesInside$2(this, null));
    }

    @Override
    public SuspendBlockFlow getBusinessListingCategories() {
        return new SuspendBlockFlow<>( new DiscoverRepositoryImpl$getBusinessListingCategories$2(this, null));
    }

    /**
     * The caller's request model object is handed to the block itself, not a copy made here.
     */
    @Override
    public SuspendBlockFlow addBusinessListingFavorite(BusinessListingFavoriteRequestModel businessListingFavoriteRequestModel) {
        return new SuspendBlockFlow<>( new DiscoverRepositoryImpl$addBusinessListingFavorite$2(this, businessListingFavoriteRequestModel, null));
    }

    /**
     * Each call returns a new flow, so repeated calls with the same zone type share no state in
     * this class.
     */
    @Override
    public SuspendBlockFlow getEmaarBusinessListingZones(String zoneType) {
        return new SuspendBlockFlow<>( new DiscoverRepositoryImpl$getEmaarBusinessListingZones$2(this, zoneType, null));
    }

}
