package com.garnolio.icommunity.domain.truck_permit

/**
 * The server's answer with one truck permit.
 */
data class PermitDetailsResponse(
    val data: TruckPermitsData? = null
)
