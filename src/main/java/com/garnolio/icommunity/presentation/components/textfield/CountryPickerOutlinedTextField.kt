/*
 * Puts a dialling-code button in the leading slot of a Material 3 outlined field that holds the
 * number. The code lives in the component's own saved state and reaches the caller only through
 * onCountryCodeChange. The typed number goes separately through onValueChange, so the caller joins
 * the two itself. The codes come from COUNTRY_CODES, whose first pair gives the starting code.
 */
package com.garnolio.icommunity.presentation.components.textfield

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import colors.AppColors

/** The dialling codes offered, the first being the default: (country, code). */
private val COUNTRY_CODES = listOf(
    "EG" to "+20",
    "AE" to "+971",
    "SA" to "+966",
    "KW" to "+965",
    "QA" to "+974",
    "BH" to "+973",
    "OM" to "+968",
    "JO" to "+962",
    "LB" to "+961",
    "GB" to "+44",
    "US" to "+1",
)

/**
 * An outlined phone field with the country's dialling code in front of the number. Tapping the
 * code lists the codes; [onCountryCodeChange] gets the chosen one ("+20"), and the code shown at
 * first once the field appears.
 */
@Composable
fun CountryPickerOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String = "",
    placeholder: String = "",
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    colors: TextFieldColors = solidTextFieldColors(),
    onCountryCodeChange: (String) -> Unit = {},
) {
    // rememberSaveable keeps the chosen code across configuration changes; it starts at "+20", the
    // code of the first pair.
    var code by rememberSaveable { mutableStateOf(COUNTRY_CODES.first().second) }
    // The open state of the menu is only remembered, not saved, so the menu closes when the screen
    // is recreated.
    var expanded by remember { mutableStateOf(false) }
    // With the Unit key this runs each time the field enters composition, so the caller learns the
    // starting or restored code without a tap, e.g. "+20" on first show.
    LaunchedEffect(Unit) { onCountryCodeChange(code) }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        label = if (label.isNotEmpty()) ({ Text(label) }) else null,
        placeholder = if (placeholder.isNotEmpty()) ({ Text(placeholder) }) else null,
        leadingIcon = {
            TextButton(onClick = { expanded = true }, enabled = enabled) {
                // The code is drawn in bold primary text whatever leading-icon colour [colors]
                // sets. The button follows enabled, so a disabled field also blocks changing the
                // code.
                Text(text = code, color = AppColors.textPrimary, fontWeight = FontWeight.Bold)
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // The menu sits in the leading slot beside the button, and each item reads country
                // then code, e.g. "AE +971".
                COUNTRY_CODES.forEach { (country, countryCode) ->
                    val selected = countryCode == code
                    // Items are matched on the code, so the current one is bold in the button
                    // colour. Picking an item closes the menu, stores the code and then reports
                    // it; tapping "SA +966" shows and sends "+966".
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = "$country $countryCode",
                                color = if (selected) AppColors.buttonBackground else AppColors.textPrimary,
                                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                            )
                        },
                        onClick = {
                            expanded = false
                            code = countryCode
                            onCountryCodeChange(countryCode)
                        },
                    )
                }
            }
        },
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        shape = RoundedCornerShape(8.dp),
        colors = colors,
    )
}
