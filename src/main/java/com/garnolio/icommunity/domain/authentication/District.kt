package com.garnolio.icommunity.domain.authentication

/**
 * A city or district that a community lies in.
 */
data class District(val id: String? = null, val name: String? = null)
