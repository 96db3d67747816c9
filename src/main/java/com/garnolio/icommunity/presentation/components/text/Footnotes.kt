/*
 * Wraps Text with the caption style copied at 11 sp, in the secondary text colour by default.
 */
package com.garnolio.icommunity.presentation.components.text

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import colors.AppColors

/**
 * A small note (11 sp) under a form or a card, in [color] on the screen's background.
 */
@Composable
fun Footnotes(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = AppColors.textSecondary,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Overflow is fixed at Ellipsis, so with maxLines = 2 any text past the second line ends in
    // "…" instead of being clipped.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.caption.copy(fontSize = 11.sp),
    )
}
