package com.garnolio.icommunity.utils

/**
 * The kinds of service a request or a permission is for, by the type name the server gives.
 */
enum class RequestsAndPermissionsTypes(val type: String) {
    /** A security permission, valid between a start and an end date. */
    SECURITY("security")
}
