/*
 * Wraps a Material Button with the app's shape, colours and bold label, so screens share one look
 * for primary actions.
 */
package com.garnolio.icommunity.presentation.components.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import colors.AppColors

/**
 * The app's main action button: [text] in white on a rounded button of [color].
 */
@Composable
fun SolidActionOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = AppColors.buttonBackground,
    onClick: () -> Unit,
) {
    // No enabled argument is passed, so the Button keeps its default enabled state.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(24.dp),
        border = BorderStroke(1.dp, color),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = color,
            contentColor = AppColors.buttonText,
            disabledBackgroundColor = AppColors.inactiveColor,
            disabledContentColor = AppColors.textPrimary,
        ),
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 4.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.button,
        )
    }
}
