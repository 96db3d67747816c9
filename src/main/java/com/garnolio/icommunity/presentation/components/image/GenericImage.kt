/*
 * Shows a remote image through Coil's AsyncImage, with one local drawable standing in while it
 * loads, when it fails and when the url is null. The area is first filled with the image
 * background colour, which stays visible wherever the picture does not cover it.
 */
package com.garnolio.icommunity.presentation.components.image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import colors.AppColors
import com.garnolio.mabanyEdris.R

/**
 * An image loaded from [url]; [placeholder] (a vector or bitmap drawable) shows while it loads,
 * when it fails and when there is no url.
 */
@Composable
fun GenericImage(
    modifier: Modifier = Modifier,
    url: String?,
    @DrawableRes placeholder: Int = R.drawable.ic_image_placeholder,
    contentScale: ContentScale = ContentScale.Crop,
) {
    val placeholderPainter = painterResource(placeholder)
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier.background(AppColors.imageBackground),
        placeholder = placeholderPainter,
        error = placeholderPainter,
        fallback = placeholderPainter,
        contentScale = contentScale,
    )
}
