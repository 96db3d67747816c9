package com.garnolio.icommunity.domain.truck_permit

/**
 * The supplier a truck permit is for.
 */
data class Supplier(
    val name: String? = null
)
