package com.garnolio.icommunity.domain.gate_notifications

/**
 * A gate notification: a guest the user announced at the gate for a unit and a day.
 */
data class GateNotification(
    val id: String? = null,
    val randomID: String? = null,
    val isUsed: Int? = null,
    val unitName: String? = null,
    val dateFormatted: String? = null,
    val invitee: Invitee? = null
) {
    /** The announced guest and the day of the visit. */
    data class Invitee(val name: String? = null, val start_date: String? = null)
}
