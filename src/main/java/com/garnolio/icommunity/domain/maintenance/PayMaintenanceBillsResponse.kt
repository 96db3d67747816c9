/*
 * Nested holders that mirror the server's answer: the response wraps data, which carries the
 * checkout page and the order. Each level is nullable, so reaching the URL takes
 * data?.checkoutData?.postUrl.
 */
package com.garnolio.icommunity.domain.maintenance

/**
 * The server's answer to a payment: the checkout page to open and the payment order it made.
 */
data class PayMaintenanceBillsResponse(val data: PayMaintenanceBillsData? = null)

data class PayMaintenanceBillsData(
    val checkoutData: CheckoutData? = null,
    val paymentOrder: PaymentOrder? = null
)

/** The payment gateway's checkout page. */
data class CheckoutData(val postUrl: String? = null)

/** The order the payment is made against. */
data class PaymentOrder(val id: String? = null)
