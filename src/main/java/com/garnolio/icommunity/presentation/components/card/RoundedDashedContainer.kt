/*
 * Draws a dashed, rounded outline behind whatever content it wraps, using a drawBehind modifier,
 * without adding layout of its own.
 */
package com.garnolio.icommunity.presentation.components.card

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import colors.AppColors

/**
 * A box with a dashed, rounded outline around its [content] (terms to accept, a chosen unit).
 */
@Composable
fun RoundedDashedContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier.drawBehind {
            val stroke = 1.dp.toPx()
            drawRoundRect(
                color = AppColors.hintText,
                cornerRadius = CornerRadius(12.dp.toPx()),
                style = Stroke(
                    width = stroke,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(8.dp.toPx(), 4.dp.toPx())),
                ),
            )
        },
    ) {
        content()
    }
}
