package com.garnolio.icommunity.domain.service

/**
 * When a service delivers: its opening hours on each week day and the length of one delivery
 * slot in minutes (an hour when not given).
 */
data class Schedule(
    val days: List<Day>? = null,
    val slotMinutes: Int? = null
) {
    /**
     * Opening hours on one week day ("monday" ... "sunday"), "HH:mm" to "HH:mm". A day may have
     * several entries.
     */
    data class Day(
        val day: String? = null,
        val from: String? = null,
        val to: String? = null
    )
}
