/*
 * Declares the Discover reads and a single write, each as a Flow of Resource. The plain listing
 * methods take the category id, search text and page as strings, and getBusinessListing also takes
 * a sort. The zone-based methods take a zoneType string. addBusinessListingFavorite is the only
 * method that changes state, and it answers with a Status.
 */
package discover;

import com.garnolio.icommunity.domain.common.Status;
import com.garnolio.icommunity.domain.discover.BusinessListingData;
import com.garnolio.icommunity.domain.discover.BusinessListingResponse;
import com.garnolio.icommunity.domain.discover.Categories;
import com.garnolio.icommunity.domain.discover.Deals;
import com.garnolio.icommunity.domain.discover.Zones;
import com.garnolio.icommunity.network.request.discover.BusinessListingFavoriteRequestModel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import resource.Resource;

/**
 * The community's businesses (Discover): listings, their categories, the user's favourites, and
 * the Emaar zones, deals and listings.
 */
public interface DiscoverRepository {

    Flow<Resource<BusinessListingData>> getBusinessListingInside(String businessID);

    Flow<Resource<BusinessListingResponse>> getBusinessListingFavorites();

    /**
     * All four parameters are strings, the page included, so paging travels as text rather than as
     * a number.
     */
    Flow<Resource<BusinessListingResponse>> getBusinessListing(String businessListingCategoryID, String sort, String search, String page);

    Flow<Resource<List<Categories>>> getEmaarBusinessListingCategories(String zoneType);

    Flow<Resource<BusinessListingResponse>> getEmaarBusinessListing(String zoneType);

    /**
     * Takes the same arguments as getBusinessListing except the sort.
     */
    Flow<Resource<BusinessListingResponse>> getBusinessListingPost(String businessListingCategoryID, String search, String page);

    Flow<Resource<BusinessListingResponse>> getEmaarBusinessListingByCategory(String businessListingCategoryID);

    /**
     * Deals are chosen by a dealsType string, not by zone or category.
     */
    Flow<Resource<List<Deals>>> getEmaarDiscoverDeals(String dealsType);

    Flow<Resource<BusinessListingResponse>> getEmaarBusinessListingByZone(String businessListingCategoryID);

    Flow<Resource<List<Categories>>> getBusinessListingCategoriesInside();

    Flow<Resource<List<Categories>>> getBusinessListingCategories();

    Flow<Resource<Status>> addBusinessListingFavorite(BusinessListingFavoriteRequestModel businessListingFavoriteRequestModel);

    Flow<Resource<List<Zones>>> getEmaarBusinessListingZones(String zoneType);
}
