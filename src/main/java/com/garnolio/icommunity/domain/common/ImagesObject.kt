package com.garnolio.icommunity.domain.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An image the server keeps: its original and resized URLs and its size.
 */
@Parcelize
data class ImagesObject(
    val url: String? = null,
    val resized_160Url: String? = null,
    val resized_300Url: String? = null,
    val width: String? = null,
    val height: String? = null,
    val imageType: String? = null,
    val order: Int = 0,
    val size: Int = 0
) : Parcelable
