package com.garnolio.icommunity.network.request.bills

/**
 * A request for the key of an online payment of a due invoice.
 */
data class OnlinePaymentRequestModel(val invoiceId: String? = null)
