package com.garnolio.icommunity.network.request.maintenance

/**
 * A payment of a maintenance bill or, with category "violation", of a violation's fine.
 */
data class PayMaintenanceBillsRequestModel(
    val caseNumber: String? = null,
    val category: String? = null,
    val rate: String? = null,
    val unitName: String? = null,
    val unitId: String? = null,
    val propertyType: String? = null
)
