/*
 * Checks that the discover view models pick up their navigation arguments and that the search
 * lists the community's businesses from the seeded Backend. Arguments go to viewModel as
 * key-to-value pairs, and the keys must match the ones the view models read, case included.
 */
package com.garnolio.icommunity.vm

import com.garnolio.icommunity.data.Backend
import com.garnolio.icommunity.domain.discover.BusinessListingData
import com.garnolio.icommunity.domain.discover.Categories
import com.garnolio.icommunity.domain.discover.CategoryItem
import com.garnolio.icommunity.domain.discover.Deals
import com.garnolio.icommunity.domain.discover.Zones
import com.garnolio.icommunity.presentation.ui.discover.DiscoverViewModel
import com.garnolio.icommunity.presentation.ui.discover.search.EmaarDiscoverSearchViewModel
import com.garnolio.icommunity.utils.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiscoverViewModelsTest {

    /**
     * Three listings in two categories; the search is expected to return all of them in seed
     * order.
     */
    @get:Rule
    val backend = Backend(
        """{
          "businessListings": [
            {"id": "b1", "name": "Cafe Nile", "businessListingCategoryID": "c1"},
            {"id": "b2", "name": "Bakery Sun", "businessListingCategoryID": "c1"},
            {"id": "b3", "name": "Laundry Plus", "businessListingCategoryID": "c2"}
          ]
        }"""
    )

    @Test
    fun discoverShowsWhatItWasOpenedWith() {
        signIn()
        val deals = arrayListOf(Deals("d1", "Two for one"))
        // deal_Data reuses the first deal in the list, so the single deal and the list share one
        // object.
        val vm = viewModel<DiscoverViewModel>(
            "discover_category" to CategoryItem("c1", "Food"),
            "discover_offers_deals" to deals,
            "category_item" to Categories("c2", "Services"),
            "zone_item" to Zones("z1", "Marina"),
            "businessListingData" to BusinessListingData("b1", "Cafe Nile"),
            "deal_Data" to deals[0],
            "search_comm_id" to "1"
        )
        // category and offersDeals are plain values, while the rest are state holders read through
        // value.
        assertEquals(CategoryItem("c1", "Food"), vm.category)
        assertEquals(deals, vm.offersDeals)
        assertEquals(Categories("c2", "Services"), vm.categoryState.value)
        assertEquals(Zones("z1", "Marina"), vm.zoneState.value)
        assertEquals(BusinessListingData("b1", "Cafe Nile"), vm.businessListingState.value)
        assertEquals(Deals("d1", "Two for one"), vm.dealState.value)
        assertEquals("1", vm.searchCommunityIdState.value)
    }

    @Test
    fun discoverOpenedWithNothingStartsEmpty() {
        signIn()
        val vm = viewModel<DiscoverViewModel>()
        // With no arguments the plain values are null, and the state holders fall back to empty
        // default instances and an empty community id.
        assertNull(vm.category)
        assertNull(vm.offersDeals)
        assertEquals(Categories(), vm.categoryState.value)
        assertEquals(Zones(), vm.zoneState.value)
        assertEquals(BusinessListingData(), vm.businessListingState.value)
        assertEquals(Deals(), vm.dealState.value)
        assertEquals("", vm.searchCommunityIdState.value)
    }

    @Test
    fun theSearchListsTheCommunitysBusinesses() {
        signIn()
        // The community id comes from the "search_comm_id" argument; the listing loads
        // asynchronously, so names are read only once status reaches SUCCESS.
        val vm = viewModel<EmaarDiscoverSearchViewModel>("search_comm_id" to "1")
        assertEquals("1", vm.communityId.value)
        awaitUntil { vm.status.value == Status.SUCCESS }
        assertEquals(listOf("Cafe Nile", "Bakery Sun", "Laundry Plus"), vm.businessListings.map { it.name })
    }
}
