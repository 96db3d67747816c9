/*
 * Forwards to Material 3's OutlinedTextField exactly as SolidOutlinedTextField does, with the same
 * shape, default colours and empty-string-to-null slots. It adds a fixed trailing slot that draws
 * [trailingIcon].
 */
package com.garnolio.icommunity.presentation.components.textfield

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * [SolidOutlinedTextField] with an icon at its end, e.g. the arrow of a field that opens a picker
 * when tapped (make it `readOnly` and put the click on [modifier]).
 */
@Composable
fun SolidTrailingOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: String = "",
    placeholder: String = "",
    trailingIcon: ImageVector,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    colors: TextFieldColors = solidTextFieldColors(),
) {
    // The icon has no content description, so accessibility services skip it, and it has no click
    // of its own. Its tint comes from the trailing-icon colours of [colors]. With enabled = false
    // the whole field takes the disabled colours, which solidTextFieldColors keeps readable.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        label = if (label.isNotEmpty()) ({ Text(label) }) else null,
        placeholder = if (placeholder.isNotEmpty()) ({ Text(placeholder) }) else null,
        trailingIcon = { Icon(imageVector = trailingIcon, contentDescription = null) },
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        shape = RoundedCornerShape(8.dp),
        colors = colors,
    )
}
