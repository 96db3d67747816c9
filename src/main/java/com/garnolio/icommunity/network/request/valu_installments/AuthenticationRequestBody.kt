package com.garnolio.icommunity.network.request.valu_installments

/**
 * The one-time code that ValU sent to the customer's mobile to confirm a purchase.
 */
data class AuthenticationRequestBody(val mobile: String? = null, val otp: String? = null)
