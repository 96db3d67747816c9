package com.garnolio.icommunity.domain.utilities

/**
 * The balance of a utility meter: its service ("electricity" or "water"), its serial, the date
 * of its last reading and the amount, which is due when [isTotalDue] is true.
 */
data class Balance(
    val serviceType: String? = null,
    val meterSerial: String? = null,
    val lastReadingDate: String? = null,
    val actualBalance: Double? = null,
    val isTotalDue: Boolean? = null
)
