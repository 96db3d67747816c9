package com.garnolio.icommunity.domain.common

/**
 * One comment on a complaint, by the member or by the community's staff, with an optional image.
 */
data class CommentsItem(
    val comment: String? = null,
    val memberType: String? = null,
    val commentTime: String = "",
    val imagesObject: ImagesObject? = null
)
