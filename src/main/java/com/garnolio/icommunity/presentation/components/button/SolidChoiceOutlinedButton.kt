/*
 * Renders one option of a choice group as an OutlinedButton. A title and a subtitle are stacked
 * inside; border, background and title colour all switch on selected.
 */
package com.garnolio.icommunity.presentation.components.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import colors.AppColors
import androidx.compose.ui.unit.dp

/**
 * One of several choices: a title and a [subtitle] in an outlined button. The [selected] one has a
 * thick outline in the button colour on a tinted background; the others a thin grey outline.
 * [innerModifier] applies to the column of texts inside.
 */
@Composable
fun SolidChoiceOutlinedButton(
    modifier: Modifier = Modifier,
    innerModifier: Modifier = Modifier,
    text: String,
    subtitle: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.semantics { this.selected = selected },
        shape = RoundedCornerShape(12.dp),
        border = if (selected) BorderStroke(2.dp, AppColors.buttonBackground) else BorderStroke(1.dp, AppColors.divider),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = if (selected) AppColors.buttonBackground.copy(alpha = 0.08f) else AppColors.cardBackground,
            contentColor = AppColors.textPrimary,
        ),
    ) {
        Column(modifier = innerModifier) {
            Text(
                text = text,
                color = if (selected) AppColors.buttonBackground else AppColors.textPrimary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1,
            )
            // The subtitle keeps the secondary text colour whether or not the option is selected.
            Text(text = subtitle, color = AppColors.textSecondary, style = MaterialTheme.typography.body2)
        }
    }
}
