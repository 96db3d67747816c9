package com.garnolio.icommunity.domain.utilities.payment_status

/**
 * The state of an online payment, as the payment gateway reports it.
 */
data class Payment(val paymentData: PaymentData? = null)
