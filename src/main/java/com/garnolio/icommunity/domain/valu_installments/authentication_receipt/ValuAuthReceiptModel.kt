package com.garnolio.icommunity.domain.valu_installments.authentication_receipt

/**
 * The answer to a ValU one-time code: "success" and the receipt of the purchase it confirmed.
 */
data class ValuAuthReceiptModel(val message: String? = null, val data: ValuAuthReceiptDataModel? = null)
