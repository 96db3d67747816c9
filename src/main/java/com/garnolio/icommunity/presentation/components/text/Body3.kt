/*
 * Wraps Text with the caption typography, giving the smallest of the three body sizes; all other
 * parameters pass unchanged to Text.
 */
package com.garnolio.icommunity.presentation.components.text

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import colors.AppColors

/**
 * A text of the theme's caption style (12 sp, for details and values), in [color] on the screen's background.
 */
@Composable
fun Body3(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = AppColors.textPrimary,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // textAlign only shows when the text spans several lines or the modifier widens it beyond its
    // content, e.g. with fillMaxWidth.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        style = MaterialTheme.typography.caption,
    )
}
