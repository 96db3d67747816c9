package com.garnolio.icommunity.network.request.valu_installments

/**
 * A ValU buy-now-pay-later check for a payment (a maintenance bill, a violation or a utility) of a
 * unit, for the customer of a mobile number.
 */
data class CheckForBnPlRequestBody(
    var id: String? = null,
    var unitName: String? = null,
    var unitId: String? = null,
    var unitExternalId: String? = null,
    var amount: String? = null,
    var accountNumber: String? = null,
    var mobile: String? = null,
    var invoiceType: String? = null,
    var typePayment: String? = null,
    var year: String? = null
)
