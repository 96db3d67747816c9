package com.garnolio.icommunity.domain.utilities.payment_status

/**
 * The details of an online payment.
 */
class PaymentData
