/*
 * Receives a fetched link preview and keeps it only when its URL matches the post's current
 * urlPreview. Callers read the result through preview.
 */
package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline.lyve.components

import com.garnolio.icommunity.domain.social.PostItem
import linkpreview.LinkPreview
import linkpreview.LinkPreviewFetcher

/**
 * Keeps the preview of a post's link; hasImages tells whether the post has pictures of its own.
 */
class UrlPreviewCallback(
    private val postItem: PostItem,
    val hasImages: Boolean
) : LinkPreviewFetcher.Callback {

    /**
     * This stays null until a matching callback arrives. A matching callback that brings a null
     * preview sets it back to null.
     */
    var preview: LinkPreview? = null
        private set

    override fun onPreview(url: String, preview: LinkPreview?) {
        // A preview of a link the post no longer shows is dropped.
        if (url == postItem.urlPreview) this.preview = preview
    }
}
