/*
 * Two singleton events with no data, one to fetch notifications and one to remove them.
 */
package events

/**
 * What the gate-notifications screen asks its view model to do.
 */
sealed class GateNotificationsEvent {
    object GetGateNotifications : GateNotificationsEvent()
    object RemoveGateNotifications : GateNotificationsEvent()
}
