/*
 * Shows a one-button Material alert in the app colours. Neither callback closes it, so the caller
 * must stop composing SimpleInfoDialog, usually from onDismiss and onAcceptClicked, for it to go
 * away.
 */
package com.garnolio.icommunity.presentation.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import colors.AppColors

/**
 * A dialog that tells [message] (under [title], if any) and has one button, [acceptBtnTitle],
 * which calls [onAcceptClicked]. Tapping outside or Back calls [onDismiss].
 */
@Composable
fun SimpleInfoDialog(
    message: String,
    acceptBtnTitle: String,
    onDismiss: () -> Unit,
    onAcceptClicked: () -> Unit,
    title: String? = null,
) {
    // A null title passes null to the title slot, so no title row is laid out; a non-null title is
    // wrapped in a composable lambda.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title?.let { { Text(text = it, color = AppColors.textPrimary, fontWeight = FontWeight.Bold) } },
        text = { Text(text = message, color = AppColors.textPrimary, style = MaterialTheme.typography.body1) },
        confirmButton = {
            TextButton(onClick = onAcceptClicked) {
                Text(text = acceptBtnTitle, color = AppColors.buttonBackground, fontWeight = FontWeight.Bold)
            }
        },
        backgroundColor = AppColors.background,
        contentColor = AppColors.textPrimary,
    )
}
