package com.garnolio.icommunity.domain.brokerage

/**
 * One of the user's requests to rent out a unit, as the open requests list shows it.
 */
data class RentOpenRequestItem(
    val unitName: String? = null,
    val status: String? = null,
    val formattedDate: String? = null
)
