package com.garnolio.icommunity.domain.social

import com.garnolio.icommunity.domain.common.ImagesObject

/**
 * An event that a post announces; title is the one shown, in the user's language.
 */
data class Event(
    var title: String? = null,
    val postTitle: String? = null,
    val postTitleAr: String? = null,
    val logo: ImagesObject? = null,
    val startDateFormatted: String? = null,
    val startTimeFormatted: String? = null,
    val location: String? = null
)
