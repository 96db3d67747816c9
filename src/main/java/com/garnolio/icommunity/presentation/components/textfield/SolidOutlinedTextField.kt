/*
 * Forwards its parameters to Material 3's OutlinedTextField with the kit's 8 dp rounded shape and
 * solidTextFieldColors as the default colours. An empty label or placeholder string becomes a null
 * slot.
 */
package com.garnolio.icommunity.presentation.components.textfield

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The app's outlined input field, with a floating [label] and a [placeholder] shown while empty.
 *
 * It is a Material 3 field, because the screens that colour it pass
 * `androidx.compose.material3.OutlinedTextFieldDefaults.colors(...)`.
 */
@Composable
fun SolidOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: String = "",
    placeholder: String = "",
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    colors: TextFieldColors = solidTextFieldColors(),
) {
    // A null slot draws no floating label or hint. readOnly keeps focus, selection and the enabled
    // colours, while enabled = false switches to the disabled colours. singleLine defaults to
    // false, so the field grows with its text.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        label = if (label.isNotEmpty()) ({ Text(label) }) else null,
        placeholder = if (placeholder.isNotEmpty()) ({ Text(placeholder) }) else null,
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        shape = RoundedCornerShape(8.dp),
        colors = colors,
    )
}
