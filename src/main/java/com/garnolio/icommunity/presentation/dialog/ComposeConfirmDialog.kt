/*
 * Draws a Material AlertDialog with a bold title, optional body text and two text buttons. It
 * keeps no state and stays shown until the caller stops composing it.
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
 * A dialog that asks to confirm [title] ([message] below it, if any): [confirmText] calls
 * [onConfirm], [dismissText] calls [onDismiss]; tapping outside or Back calls [onDismissRequest].
 */
@Composable
fun ComposeConfirmDialog(
    title: String,
    message: String?,
    confirmText: String,
    dismissText: String,
    onDismissRequest: () -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Separate callbacks keep the cancel button apart from dismissal by outside tap or Back;
    // passing one lambda to both makes them act alike. A null message leaves out the body slot.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(text = title, color = AppColors.textPrimary, fontWeight = FontWeight.Bold) },
        text = message?.let { { Text(text = it, color = AppColors.textPrimary, style = MaterialTheme.typography.body1) } },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                // Confirm is bold in the button colour and dismiss is plain in the secondary
                // colour, marking confirm as the main choice.
                Text(text = confirmText, color = AppColors.buttonBackground, fontWeight = FontWeight.Bold)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = dismissText, color = AppColors.textSecondary)
            }
        },
        backgroundColor = AppColors.background,
        contentColor = AppColors.textPrimary,
    )
}
