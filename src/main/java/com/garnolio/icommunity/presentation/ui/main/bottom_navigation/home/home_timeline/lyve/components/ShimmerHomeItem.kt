/*
 * Draws one placeholder row of the home timeline with a gradient band over each shape. The caller
 * animates the offsets between frames, and this composable only places the band where those
 * offsets say.
 */
package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline.lyve.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One loading row of the home timeline: a short author line and a post card. A band of
 * [shimmerWidth] px sweeps across the card at [startOffsetX] and across the line at [endOffsetX].
 */
@Composable
fun ShimmerHomeItem(
    colors: List<Color>,
    startOffsetX: Float,
    endOffsetX: Float,
    shimmerWidth: Float,
) {
    // The gradient runs along x from startOffsetX - shimmerWidth to startOffsetX, with y fixed at
    // 0. For example, startOffsetX 300 and shimmerWidth 200 spread the colors between x 100 and x
    // 300, and the edge colors fill the rest under the default clamp tile mode.
    val cardBrush = Brush.linearGradient(colors, Offset(startOffsetX - shimmerWidth, 0f), Offset(startOffsetX, 0f))
    // This builds the same band from endOffsetX, so the line and the card can sweep at different
    // positions.
    val lineBrush = Brush.linearGradient(colors, Offset(endOffsetX - shimmerWidth, 0f), Offset(endOffsetX, 0f))
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The short bar stands for the author line.
        Spacer(Modifier.width(104.dp).height(16.dp).background(lineBrush, RoundedCornerShape(4.dp)))
        Spacer(Modifier.height(8.dp))
        // The card fills the row's width at a fixed 120 dp height.
        Spacer(Modifier.fillMaxWidth().height(120.dp).background(cardBrush, RoundedCornerShape(26.dp)))
    }
}
