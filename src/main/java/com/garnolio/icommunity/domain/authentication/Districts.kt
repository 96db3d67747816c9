package com.garnolio.icommunity.domain.authentication

/**
 * What the add-community screens choose from: the cities with their districts, and the text shown
 * above them.
 */
data class Districts(
    val communityInfo: String? = null,
    val cities: List<District>? = null
)
