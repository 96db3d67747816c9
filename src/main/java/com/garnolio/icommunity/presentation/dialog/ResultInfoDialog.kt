/*
 * Draws a one-button Material AlertDialog for an outcome. It keeps no state and stays shown until
 * the caller stops composing it.
 */
package com.garnolio.icommunity.presentation.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import colors.AppColors

/**
 * The info dialog of a result: [title] in [backgroundColor] (the success or the error colour),
 * [text], and one button, [buttonText], which calls [onButtonClick]. Tapping outside or Back calls
 * [onDismissRequest]. [isSuccess] tells which result it shows.
 */
@Composable
fun SimpleInfoDialog(
    text: String,
    title: String,
    backgroundColor: Color,
    isSuccess: Boolean,
    buttonText: String,
    onButtonClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // [backgroundColor] colours only the title text, while the dialog surface uses the app
    // background. There is no dismiss button, so outside taps and Back reach the caller only
    // through onDismissRequest.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(text = title, color = backgroundColor, fontWeight = FontWeight.Bold) },
        text = { Text(text = text, color = AppColors.textPrimary, style = MaterialTheme.typography.body1) },
        confirmButton = {
            TextButton(onClick = onButtonClick) {
                // The single button is bold in the button colour, like the confirm buttons of the
                // other dialogs.
                Text(text = buttonText, color = AppColors.buttonBackground, fontWeight = FontWeight.Bold)
            }
        },
        backgroundColor = AppColors.background,
        contentColor = AppColors.textPrimary,
    )
}
