/*
 * Holds one ready-made composable lambda that draws the multiple-images icon, tinted with
 * AppColors.iconTint, as the content of an AnimatedVisibility slot.
 */
package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline.lyve.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import colors.AppColors
import com.garnolio.mabanyEdris.R

/**
 * Because the lambda sits in an object, it is created once and every caller passes that same
 * instance.
 */
internal object HomeTimelineItemIcons {
    /**
     * Shared content lambda for an AnimatedVisibility slot. The icon has a null
     * contentDescription, so accessibility services skip it as decorative.
     */
    val multipleImagesIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_multiple_images),
            contentDescription = null,
            tint = AppColors.iconTint,
        )
    }
}
