package com.garnolio.icommunity.domain.service

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * When a service delivers: its opening hours on each week day and the length of one delivery
 * slot in minutes (an hour when not given).
 */
@Parcelize
data class Schedule(
    val days: List<Day>? = null,
    val slotMinutes: Int? = null
) : Parcelable {
    /**
     * Opening hours on one week day ("monday" ... "sunday"), "HH:mm" to "HH:mm". A day may have
     * several entries.
     */
    @Parcelize
    data class Day(
        val day: String? = null,
        val from: String? = null,
        val to: String? = null
    ) : Parcelable
}
