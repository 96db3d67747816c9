/*
 * A data holder whose only mutable field is seen, so a notification can be marked seen in place
 * while the rest stays as received.
 */
package com.garnolio.icommunity.domain.notifications

/**
 * One notification of the user: what it is about, who sent it and whether it was seen.
 */
data class NotificationItemDetails(
    var seen: Boolean? = null,
    val n_type: String? = null,
    val sender: Sender? = null,
    val notification: String? = null,
    val formattedDate: String? = null
) {
    data class Sender(val name: String? = null)
}
