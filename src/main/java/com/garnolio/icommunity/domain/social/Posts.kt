package com.garnolio.icommunity.domain.social

/**
 * One post of the community's timeline, with its event when it announces one.
 */
data class Posts(val id: String? = null, val event: Event? = null)
