package com.garnolio.icommunity.network.request.authentication

/**
 * The session's refresh token, which the app hands back to the server when it logs out.
 */
data class RefreshTokenRequestModel(val refreshToken: String? = null)
