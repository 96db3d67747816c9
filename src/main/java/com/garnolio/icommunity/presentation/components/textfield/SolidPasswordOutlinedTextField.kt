/*
 * Wraps Material 3's OutlinedTextField with a show/hide toggle. The visibility flag is a
 * MutableState owned by the caller, so it outlives the field and can be shared between fields.
 * Each flip of the flag recomposes the field with a new transformation and icon.
 */
package com.garnolio.icommunity.presentation.components.textfield

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.garnolio.mabanyEdris.R

/**
 * An outlined password field. While [isPassword] is true it hides what is typed and shows an eye
 * button that flips [passwordVisibility]; with [isPassword] false it is a plain field.
 */
@Composable
fun SolidPasswordOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    passwordVisibility: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String = "",
    placeholder: String = "",
    isPassword: Boolean = true,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    colors: TextFieldColors = solidTextFieldColors(),
) {
    // hidden is true only when isPassword is set and the flag is false. With isPassword true and
    // the flag false, the field shows dots, the ic_visibility icon and the show_password
    // description; one tap sets the flag true, and the text then reads plainly with
    // ic_visibility_off. With isPassword false there is no icon and no masking, whatever the flag
    // holds.
    val hidden = isPassword && !passwordVisibility.value
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        label = if (label.isNotEmpty()) ({ Text(label) }) else null,
        placeholder = if (placeholder.isNotEmpty()) ({ Text(placeholder) }) else null,
        trailingIcon = if (isPassword) ({
            // The toggle is disabled along with the field, so a disabled field can't be revealed
            // by a tap.
            IconButton(onClick = { passwordVisibility.value = !passwordVisibility.value }, enabled = enabled) {
                // Color.Unspecified draws the drawable in its own colours instead of the
                // trailing-icon colours from [colors].
                Icon(
                    painter = painterResource(if (hidden) R.drawable.ic_visibility else R.drawable.ic_visibility_off),
                    contentDescription = stringResource(if (hidden) R.string.show_password else R.string.hide_password),
                    tint = Color.Unspecified,
                )
            }
        }) else null,
        isError = isError,
        visualTransformation = if (hidden) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        shape = RoundedCornerShape(8.dp),
        colors = colors,
    )
}
