/*
 * Request blocks for the discover repository, covering business listings, their categories, zones,
 * deals and favorites. Each class is an ApiCallBlock typed with its result and built from a
 * DiscoverRepositoryImpl's dispatcher, apiErrorHandler and apiService. The lambda captures the
 * constructor arguments and calls one ApiService method only when ApiCallBlock runs it. Listing
 * searches take their filters as Strings, including the page. Several blocks key their query on a
 * zone type, a zone or a category.
 */
package com.garnolio.icommunity.repository.discover;

import com.garnolio.icommunity.domain.common.Status;
import com.garnolio.icommunity.domain.discover.BusinessListingData;
import com.garnolio.icommunity.domain.discover.BusinessListingResponse;
import com.garnolio.icommunity.domain.discover.Categories;
import com.garnolio.icommunity.domain.discover.Deals;
import com.garnolio.icommunity.domain.discover.Zones;
import com.garnolio.icommunity.network.request.discover.BusinessListingFavoriteRequestModel;

import flows.ApiCallBlock;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * The request blocks of DiscoverRepositoryImpl, one per method.
 */
final class DiscoverRepositoryImpl$getBusinessListingInside$2 extends ApiCallBlock<BusinessListingData> {
    /**
     * Fetches one business by its id and yields BusinessListingData, not the
     * BusinessListingResponse the list blocks use.
     */
    DiscoverRepositoryImpl$getBusinessListingInside$2(DiscoverRepositoryImpl repository, String businessID,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler,
                () -> repository.apiService.getBusinessListingInside(businessID));
    }
}

final class DiscoverRepositoryImpl$getBusinessListingFavorites$2 extends ApiCallBlock<BusinessListingResponse> {
    /**
     * Takes no arguments, so the favorites are not scoped by anything this block passes.
     */
    DiscoverRepositoryImpl$getBusinessListingFavorites$2(DiscoverRepositoryImpl repository,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler,
                () -> repository.apiService.getBusinessListingFavorites());
    }
}

final class DiscoverRepositoryImpl$getBusinessListing$2 extends ApiCallBlock<BusinessListingResponse> {
    /**
     * All four filters are Strings passed by position, page included, so the caller formats the
     * page as text, e.g. "2". Swapping sort and search still compiles but sends the wrong query.
     */
    DiscoverRepositoryImpl$getBusinessListing$2(DiscoverRepositoryImpl repository, String businessListingCategoryID,
            String sort, String search, String page, Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler,
                () -> repository.apiService.getBusinessListing(businessListingCategoryID, sort, search, page));
    }
}

final class DiscoverRepositoryImpl$getEmaarBusinessListingCategories$2 extends ApiCallBlock<List<Categories>> {
    /**
     * The zone type selects the categories; the same kind of zoneType argument feeds the listing
     * and zones blocks.
     */
    DiscoverRepositoryImpl$getEmaarBusinessListingCategories$2(DiscoverRepositoryImpl repository, String zoneType,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler,
                () -> repository.apiService.getEmaarBusinessListingCategories(zoneType));
    }
}

final class DiscoverRepositoryImpl$getEmaarBusinessListing$2 extends ApiCallBlock<BusinessListingResponse> {
    DiscoverRepositoryImpl$getEmaarBusinessListing$2(DiscoverRepositoryImpl repository, String zoneType,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler,
                () -> repository.apiService.getEmaarBusinessListing(zoneType));
    }
}

final class DiscoverRepositoryImpl$getBusinessListingPost$2 extends ApiCallBlock<BusinessListingResponse> {
    /**
     * Works like getBusinessListing without the sort argument; the category id, search and page
     * keep their order.
     */
    DiscoverRepositoryImpl$getBusinessListingPost$2(DiscoverRepositoryImpl repository, String businessListingCategoryID,
            String search, String page, Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler,
                () -> repository.apiService.getBusinessListingPost(businessListingCategoryID, search, page));
    }
}

final class DiscoverRepositoryImpl$getEmaarBusinessListingByCategory$2 extends ApiCallBlock<BusinessListingResponse> {
    /**
     * Only the category id is sent, with no search or page, and one BusinessListingResponse comes
     * back.
     */
    DiscoverRepositoryImpl$getEmaarBusinessListingByCategory$2(DiscoverRepositoryImpl repository,
            String businessListingCategoryID, Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler,
                () -> repository.apiService.getEmaarBusinessListingByCategory(businessListingCategoryID));
    }
}

final class DiscoverRepositoryImpl$getEmaarDiscoverDeals$2 extends ApiCallBlock<List<Deals>> {
    /**
     * dealsType is passed unchanged, and the deals arrive as a plain list rather than a listing
     * response.
     */
    DiscoverRepositoryImpl$getEmaarDiscoverDeals$2(DiscoverRepositoryImpl repository, String dealsType,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler,
                () -> repository.apiService.getEmaarDiscoverDeals(dealsType));
    }
}

// The Impl names the zone's id businessListingCategoryID; it is the zone the listings lie in.
final class DiscoverRepositoryImpl$getEmaarBusinessListingByZone$2 extends ApiCallBlock<BusinessListingResponse> {
    /**
     * zoneId is the only value sent; the block adds no category, search or paging.
     */
    DiscoverRepositoryImpl$getEmaarBusinessListingByZone$2(DiscoverRepositoryImpl repository,
            String zoneId, Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler,
                () -> repository.apiService.getEmaarBusinessListingByZone(zoneId));
    }
}

// The categories of the businesses inside the community.
final class DiscoverRepositoryImpl$getBusinessListingCategoriesInside$2 extends ApiCallBlock<List<Categories>> {
    DiscoverRepositoryImpl$getBusinessListingCategoriesInside$2(DiscoverRepositoryImpl repository,
            Continuation<?> completion) {
        // The literal true is the only argument and is fixed here, so this block can never request
        // the other value of that flag.
        super(repository.dispatcher, repository.apiErrorHandler,
                () -> repository.apiService.getBusinessListingCategoriesInside(true));
    }
}

final class DiscoverRepositoryImpl$getBusinessListingCategories$2 extends ApiCallBlock<List<Categories>> {
    /**
     * This is the no-argument counterpart of the inside-categories block; both yield the same List
     * of Categories type.
     */
    DiscoverRepositoryImpl$getBusinessListingCategories$2(DiscoverRepositoryImpl repository,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler,
                () -> repository.apiService.getBusinessListingCategories());
    }
}

final class DiscoverRepositoryImpl$addBusinessListingFavorite$2 extends ApiCallBlock<Status> {
    /**
     * The favorite request model is sent whole, and the answer is a Status rather than a listing,
     * so the caller reads success from that Status.
     */
    DiscoverRepositoryImpl$addBusinessListingFavorite$2(DiscoverRepositoryImpl repository,
            BusinessListingFavoriteRequestModel businessListingFavoriteRequestModel, Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler,
                () -> repository.apiService.addBusinessListingFavorite(businessListingFavoriteRequestModel));
    }
}

final class DiscoverRepositoryImpl$getEmaarBusinessListingZones$2 extends ApiCallBlock<List<Zones>> {
    /**
     * Returns the zones for one zone type as a list of Zones.
     */
    DiscoverRepositoryImpl$getEmaarBusinessListingZones$2(DiscoverRepositoryImpl repository, String zoneType,
            Continuation<?> completion) {
        super(repository.dispatcher, repository.apiErrorHandler,
                () -> repository.apiService.getEmaarBusinessListingZones(zoneType));
    }
}
