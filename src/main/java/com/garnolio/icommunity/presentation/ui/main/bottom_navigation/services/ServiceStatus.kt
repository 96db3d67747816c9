/*
 * The nine constants get their ordinals from this order, so reordering them changes ordinal values
 * and comparisons.
 */
package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services

/**
 * The states a service request or order is listed under.
 */
enum class ServiceStatus {
    Open,
    Upcoming,
    InProgress,
    Pending,
    Rated,
    Closed,
    Cancelled,
    Completed,
    History
}
