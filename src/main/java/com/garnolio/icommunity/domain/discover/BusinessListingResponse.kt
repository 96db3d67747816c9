package com.garnolio.icommunity.domain.discover

/**
 * The server's answer listing businesses.
 */
data class BusinessListingResponse(val data: List<BusinessListingData> = emptyList())
