package com.garnolio.icommunity.domain.social

import com.garnolio.icommunity.domain.common.ImagesObject

/**
 * One post of the home timeline; urlPreview is the first link found in its text, once shown.
 */
data class PostItem(
    val author: Author? = null,
    val pinned: Int? = null,
    val postTime: String? = null,
    val description: String? = null,
    var urlPreview: String? = null,
    val images: List<ImagesObject>? = null
)
