package com.garnolio.icommunity.domain.authentication

/**
 * The three features the user pinned to the home screen, by name ("Gate Pass", "ID Badge"...).
 */
data class Shortcuts(
    val shortcut1: String? = null,
    val shortcut2: String? = null,
    val shortcut3: String? = null
)
