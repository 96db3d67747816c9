/*
 * Holds an online payment's order id, amount and status, and derives from the status whether it
 * has been paid.
 */
package com.garnolio.icommunity.domain.utilities.payment_status

/**
 * The details of an online payment: its order's id and amount, and its status ("unpaid" until
 * the gateway reports it "paid").
 */
data class PaymentData(val id: String? = null, val amount: String? = null, val status: String? = null) {
    /**
     * The match is exact and case-sensitive, so "Paid", " paid" or a null status all give false.
     */
    val isPaid: Boolean
        get() = status == "paid"
}
