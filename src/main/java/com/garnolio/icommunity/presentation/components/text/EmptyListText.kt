/*
 * Draws a centred body1 line in the secondary text colour; the caller's modifier comes first, and
 * the full width and 24 dp padding are added after it.
 */
package com.garnolio.icommunity.presentation.components.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.AppColors

/**
 * The message a list shows when it has nothing to list, centred across the width.
 */
@Composable
fun EmptyListText(
    text: String,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth gives TextAlign.Center room to centre the text, and the padding that follows
    // sits inside that width.
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(24.dp),
        color = AppColors.textSecondary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1,
    )
}
