package com.garnolio.icommunity.domain.social

import com.garnolio.icommunity.domain.common.ImagesObject

/**
 * The writer of a post, with the profile picture shown beside it.
 */
data class Author(
    val userId: String? = null,
    val username: String? = null,
    val images: ImagesObject? = null
)
