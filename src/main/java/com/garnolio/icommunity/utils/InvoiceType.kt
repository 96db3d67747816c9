/*
 * Each constant stores the lowercase text that a request sends.
 */
package com.garnolio.icommunity.utils

/**
 * Which list an invoice belongs to; the request carries it as the text of toString.
 */
enum class InvoiceType(private val value: String) {
    PAID("paid"),
    DUE("due");

    /**
     * Returns the stored text, so PAID prints as "paid", not "PAID".
     */
    override fun toString() = value
}
