package com.garnolio.icommunity.domain.authentication

/**
 * The signed-in user as the app keeps it on this device: their profile, the community they are in
 * now, every community they belong to and their home shortcuts.
 */
data class User(
    val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    val dateOfBirth: String? = null,
    val about: String? = null,
    val resizedProfileImage: String? = null,
    val communityId: String? = null,
    val communities: List<Community>? = null,
    val shortcuts: Shortcuts? = null
)
