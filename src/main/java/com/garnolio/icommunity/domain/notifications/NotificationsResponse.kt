package com.garnolio.icommunity.domain.notifications

/**
 * The server's answer listing the user's notifications.
 */
data class NotificationsResponse(
    val notificationModelDetailsResponseModels: List<NotificationItemDetails?>? = null
)
