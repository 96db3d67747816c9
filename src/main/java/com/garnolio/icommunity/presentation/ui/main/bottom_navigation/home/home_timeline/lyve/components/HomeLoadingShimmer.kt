/*
 * Shows a loading placeholder made of six rows with an animated light band sweeping across them.
 * Content wraps Shimmer in AppTheme with an item width of 120. Shimmer turns the available width
 * and the item width into pixels. It runs two offsets from one infinite transition and passes the
 * same colors, offsets and band width to every ShimmerHomeItem, so all the rows animate in step.
 */
package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline.lyve.components

import android.annotation.SuppressLint
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.garnolio.icommunity.presentation.ui.theme.AppTheme

class HomeLoadingShimmer {
    @SuppressLint("NotConstructor")
    @Composable
    fun Content() {
        // With itemWidth 120 and the default padding of 16, widthEnd is 104dp in pixels and the
        // band is 20.8dp wide.
        AppTheme {
            Shimmer(120f)
        }
    }

    @SuppressLint("NotConstructor")
    @Composable
    fun Shimmer(
        itemWidth: Float,
        horizontalPadding: Float = 16f,
    ) {
        BoxWithConstraints(
            modifier =
                Modifier
                    .fillMaxSize(),
        ) {
            val density = LocalDensity.current

            // Full sweep distance: the constraint width minus padding on both sides. For example,
            // maxWidth 360dp with 16dp padding gives 328dp converted to pixels.
            val width = with(density) { (maxWidth - horizontalPadding.dp * 2).toPx() }
            // Padding is subtracted only once here, unlike the full-width value above.
            val widthEnd = with(LocalDensity.current) { (itemWidth - horizontalPadding).dp.toPx() }

            val shimmerWidth = widthEnd * 0.2f

            // Both offsets share this transition and use the same timing: a 300ms delay, then a
            // 1300ms linear run from 0, then a restart at 0. Their cycles therefore stay aligned.
            val transition = rememberInfiniteTransition()

            // The target goes past width by shimmerWidth, so the band can travel fully off the far
            // edge before the restart.
            val startOffsetX by
                transition.animateFloat(
                    initialValue = 0f,
                    targetValue = width + shimmerWidth,
                    animationSpec =
                        infiniteRepeatable(
                            animation =
                                tween(
                                    // Configure infinite
                                    // Animation
                                    durationMillis = 1300,
                                    easing = LinearEasing,
                                    delayMillis = 300,
                                ),
                            repeatMode = RepeatMode.Restart,
                        ),
                )

            val endOffsetX by
                transition.animateFloat(
                    initialValue = 0f,
                    targetValue = widthEnd + shimmerWidth,
                    animationSpec =
                        infiniteRepeatable(
                            animation =
                                tween(
                                    // Configure infinite
                                    // Animation
                                    durationMillis = 1300,
                                    easing = LinearEasing,
                                    delayMillis = 300,
                                ),
                            repeatMode = RepeatMode.Restart,
                        ),
                )

            // Opaque edges with a translucent center. The center is the stop that reads as the
            // moving highlight.
            val colors =
                listOf(
                    // Shimmer Colors
                    Color.LightGray.copy(alpha = 0.9f),
                    Color.LightGray.copy(alpha = 0.3f),
                    Color.LightGray.copy(alpha = 0.9f),
                )

            Column {
                // The row count is fixed at six, whatever the available height is.
                val count = 6

                for (i in 0 until count) {
                    ShimmerHomeItem(
                        colors,
                        startOffsetX,
                        endOffsetX,
                        shimmerWidth,
                    )
                }
            }
        }
    }
}
