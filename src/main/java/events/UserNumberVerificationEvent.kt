package events

/**
 * What the ValU phone-number screen asks its view model to do.
 */
sealed class UserNumberVerificationEvent {
    /** Check whether the mobile number is registered with ValU for this payment. */
    object CheckForBnPl : UserNumberVerificationEvent()
}
