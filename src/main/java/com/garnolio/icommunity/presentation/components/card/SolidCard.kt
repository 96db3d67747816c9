/*
 * Wraps a Material Card with the app's default colour, border, corner radius and elevation; shape
 * and colour can be overridden.
 */
package com.garnolio.icommunity.presentation.components.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import colors.AppColors

/**
 * The app's card: rounded, lightly raised, with a thin edge, in [color].
 */
@Composable
fun SolidCard(
    modifier: Modifier = Modifier,
    color: Color = AppColors.cardBackground,
    shape: Shape = RoundedCornerShape(12.dp),
    content: @Composable () -> Unit,
) {
    Card(
        modifier = modifier,
        shape = shape,
        backgroundColor = color,
        contentColor = AppColors.textPrimary,
        border = BorderStroke(1.dp, AppColors.divider),
        elevation = 2.dp,
        content = content,
    )
}
