/*
 * Each event is a singleton object with no data, so screens send it without arguments and events
 * compare by identity.
 */
package com.garnolio.icommunity.presentation.ui.requests_and_permissions

/**
 * What the request screens ask their view model to do.
 */
sealed class ServicesEvents {
    object LoadPermissions : ServicesEvents()
    object SubmitRequest : ServicesEvents()
    object CheckDuplicate : ServicesEvents()
}
