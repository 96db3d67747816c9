package com.garnolio.icommunity.domain.authentication

/**
 * The server's answer when a user signs up, logs in or switches community: the user, the
 * community and the session's tokens.
 */
data class SignedInUser(
    val id: String? = null,
    val communityId: String? = null,
    val token: String? = null,
    val refreshToken: String? = null
)
