package com.garnolio.icommunity.domain.reservation.courts

/**
 * One booked slot of a court: when it starts and how many minutes it lasts.
 */
data class CourtSlotsDetails(
    val startTime: String? = null,
    val duration: Int? = null
)
