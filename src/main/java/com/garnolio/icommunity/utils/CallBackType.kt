/*
 * Only two outcomes are declared, and neither constant carries extra data.
 */
package com.garnolio.icommunity.utils

/**
 * How a payment on the payment page ended.
 */
enum class CallBackType {
    SUCCESS,
    FAIL
}
