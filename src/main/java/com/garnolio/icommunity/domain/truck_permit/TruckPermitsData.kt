package com.garnolio.icommunity.domain.truck_permit

/**
 * A truck permit: its supplier, its status and its dates.
 */
data class TruckPermitsData(
    val id: String? = null,
    val supplier: Supplier? = null,
    val status: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val creationDate: String? = null,
    val approvalDate: String? = null
)
