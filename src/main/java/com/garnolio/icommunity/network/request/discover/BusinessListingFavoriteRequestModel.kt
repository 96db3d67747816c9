package com.garnolio.icommunity.network.request.discover

/**
 * The business that the user adds to the favourites.
 */
data class BusinessListingFavoriteRequestModel(val businessListingID: String? = null)
