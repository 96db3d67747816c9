/*
 * Two singleton events carrying no data, one for permit details and one for cancelling.
 */
package events

/**
 * What the truck permit screens ask their view models to do.
 */
sealed class TruckPermitsEvent {
    object GetPermitDetails : TruckPermitsEvent()
    object CancelTicket : TruckPermitsEvent()
}
