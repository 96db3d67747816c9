/*
 * Draws a validation message in the error colour under a field, or nothing at all. Reading
 * validationState.value here makes the text appear and vanish as the state changes.
 */
package com.garnolio.icommunity.presentation.components.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.AppColors

/**
 * The message under a field that failed its check.
 *
 * [validationState] holds (shown, message): the message is shown while the first is true and the
 * message is not empty; nothing is drawn otherwise. A state of `Pair<Boolean, String>`,
 * `Pair<Boolean, String?>` or a nullable pair can be given.
 */
@Composable
fun ErrorValidationText(validationState: State<Pair<Boolean, String?>?>) {
    // A null pair returns before anything is drawn, so a field that has not been checked yet takes
    // no space.
    val validation = validationState.value ?: return
    val message = validation.second
    // Both tests are needed: a shown flag with an empty message, e.g. (true, "") or (true, null),
    // draws nothing.
    if (validation.first && !message.isNullOrEmpty()) {
        Text(
            text = message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 4.dp),
            color = AppColors.errorColor,
            style = MaterialTheme.typography.caption,
        )
    }
}
