/*
 * Two modes only, with POSTPAID at ordinal 0 and PREPAID at ordinal 1.
 */
package com.garnolio.icommunity.utils

/**
 * How a utility meter is paid: after use (bills) or ahead (a balance).
 */
enum class UtilitiesMemberType {
    POSTPAID,
    PREPAID
}
