/*
 * Draws a Material AlertDialog on the app background in the kit's text colours. The dialog keeps
 * no state and never hides itself: it stays on screen until the caller stops composing it,
 * whichever button is tapped.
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
 * A dialog that asks for the location permission: [text] under [title] (if any).
 * [confirmBtnText] calls [onConfirmClicked] and then [onRequestPermission] (e.g. opening the app's
 * settings); [denyBtnText], tapping outside and Back call [onDismiss].
 */
@Composable
fun CheckLocationDialog(
    title: String?,
    text: String,
    confirmBtnText: String,
    denyBtnText: String,
    onConfirmClicked: () -> Unit,
    onRequestPermission: () -> Unit,
    onDismiss: () -> Unit,
) {
    // A null title passes a null slot, so the dialog has no title area.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title?.let { { Text(text = it, color = AppColors.textPrimary, fontWeight = FontWeight.Bold) } },
        text = { Text(text = text, color = AppColors.textPrimary, style = MaterialTheme.typography.body1) },
        confirmButton = {
            TextButton(onClick = {
                onConfirmClicked()
                onRequestPermission()
            }) {
                // One tap on confirm runs onConfirmClicked and then onRequestPermission, always in
                // that order.
                Text(text = confirmBtnText, color = AppColors.buttonBackground, fontWeight = FontWeight.Bold)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // Deny shares onDismiss with outside taps and Back, so the caller can't tell these
                // three apart.
                Text(text = denyBtnText, color = AppColors.textSecondary)
            }
        },
        backgroundColor = AppColors.background,
        contentColor = AppColors.textPrimary,
    )
}
