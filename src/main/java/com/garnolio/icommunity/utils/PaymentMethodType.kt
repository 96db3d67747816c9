package com.garnolio.icommunity.utils

/**
 * The ways to pay a bill or a fine; a screen names the chosen one by its ordinal ("0", "1").
 */
enum class PaymentMethodType {
    /** Pay the whole amount at once, online. */
    ONLINE,

    /** Pay by ValU installments. */
    VALU_INSTALLMENTS
}
