/*
 * Checks the discover repository against an in-memory backend seeded with three business listings,
 * two categories, two zones and two deals. The Backend rule builds the app component around that
 * seed for each test, and every repository call goes through it. The assertions on returned names
 * therefore show how the backend filters, sorts and searches the seed. Calls that must succeed are
 * unwrapped with success() before their data is read.
 */
package com.garnolio.icommunity.data

import com.garnolio.icommunity.network.request.discover.BusinessListingFavoriteRequestModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiscoverRepositoryTest {

    @get:Rule
    val backend = Backend(
        """{
          "businessListings": [
            {"id": "b1", "name": "Cafe Nile", "businessListingCategoryID": "c1", "zoneType": "retail", "zoneId": "z1"},
            {"id": "b2", "name": "Bakery Sun", "businessListingCategoryID": "c1", "zoneType": "dining", "zoneId": "z2"},
            {"id": "b3", "name": "Laundry Plus", "businessListingCategoryID": "c2", "zoneType": "retail", "zoneId": "z1"}
          ],
          "categories": [
            {"id": "c1", "name": "Food", "inside": true, "zoneType": "dining"},
            {"id": "c2", "name": "Services", "inside": false, "zoneType": "retail"}
          ],
          "zones": [{"id": "z1", "name": "Marina", "zoneType": "retail"}, {"id": "z2", "name": "Downtown", "zoneType": "dining"}],
          "deals": [{"id": "d1", "title": "Two for one", "dealsType": "offers"}, {"id": "d2", "title": "Free delivery", "dealsType": "deals"}]
        }"""
    )

    /**
     * A getter rather than a stored value, so the component is not touched while the test object
     * is being built, which happens before the rule has run.
     */
    private val repository get() = backend.appComponent.discoverRepositoryProvider.get()

    @Test
    fun businessListingsByCategorySortedAndSearched() {
        // Category c1 holds b1 and b2. Sorting by name returns them in the reverse of their seed
        // order.
        val byCategory = repository.getBusinessListing("c1", "name", "", "1").success().data
        assertEquals(listOf("Bakery Sun", "Cafe Nile"), byCategory.map { it.name })
        // With no category, the lowercase query still finds the third listing, whose name is
        // capitalised, so the test expects the search to ignore case.
        assertEquals(listOf("Laundry Plus"), repository.getBusinessListingPost(null, "laundry", "1").success().data.map { it.name })
        assertEquals("Bakery Sun", repository.getBusinessListingInside("b2").success().name)
    }

    @Test
    fun aFavouriteIsAddedAndListed() {
        // Adding a favourite stores a record whose businessListingID is the requested listing. The
        // favourites list then resolves that ID back to the full listing.
        assertEquals("success", repository.addBusinessListingFavorite(BusinessListingFavoriteRequestModel("b3")).success().message)
        assertEquals("b3", backend.server.collection("businessListingFavorites")[0].asJsonObject["businessListingID"].asString)
        assertEquals(listOf("Laundry Plus"), repository.getBusinessListingFavorites().success().data.map { it.name })
    }

    @Test
    fun categoriesAllAndInsideTheCommunity() {
        assertEquals(listOf("Food", "Services"), repository.getBusinessListingCategories().success().map { it.name })
        assertEquals(listOf("Food"), repository.getBusinessListingCategoriesInside().success().map { it.name })
    }

    @Test
    fun emaarZonesDealsAndListings() {
        // These queries filter on each record's own zoneType. Only z1 is retail, and only category
        // c2 is retail, even though c1 has a retail listing, b1.
        assertEquals(listOf("Marina"), repository.getEmaarBusinessListingZones("retail").success().map { it.name })
        assertEquals(listOf("Services"), repository.getEmaarBusinessListingCategories("retail").success().map { it.name })
        // Deals filter on dealsType, so "offers" keeps d1 and drops d2.
        assertEquals(listOf("Two for one"), repository.getEmaarDiscoverDeals("offers").success().map { it.title })
        // Listings b1 and b3 are retail and come back in seed order, unlike the name-sorted call
        // in the first test.
        assertEquals(listOf("Cafe Nile", "Laundry Plus"), repository.getEmaarBusinessListing("retail").success().data.map { it.name })
        assertEquals(listOf("Laundry Plus"), repository.getEmaarBusinessListingByCategory("c2").success().data.map { it.name })
        // Zone filtering goes by zoneId, not zoneType: z2 holds b2 alone.
        assertEquals(listOf("Bakery Sun"), repository.getEmaarBusinessListingByZone("z2").success().data.map { it.name })
    }
}
