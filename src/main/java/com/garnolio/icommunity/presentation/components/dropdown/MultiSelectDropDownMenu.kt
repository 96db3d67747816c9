/*
 * Builds a multi-choice field on ExposedDropdownMenuBox. The ticked options are kept here as
 * remembered state, keyed by text, rather than passed in. Every tick or untick updates that list
 * and reports the ticked options back.
 */
package com.garnolio.icommunity.presentation.components.dropdown

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.AppColors

/**
 * A field that opens the list of [options] with a check box each; the list stays open while
 * options are ticked and unticked. The field shows the ticked options, comma separated, and
 * [onSelectionChange] gets them (in the order of [options]) after every change.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MultiSelectDropDownMenu(
    modifier: Modifier = Modifier,
    label: String,
    options: List<String>,
    isError: Boolean = false,
    onSelectionChange: (List<String>) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    // Starts empty and is not seeded from the caller. It is matched by text, so two equal option
    // texts tick and untick together.
    val selected = remember { mutableStateListOf<String>() }
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { expanded = it }, modifier = modifier) {
        OutlinedTextField(
            value = options.filter { it in selected }.joinToString(", "),
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            label = { Text(label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            isError = isError,
            singleLine = true,
            shape = RoundedCornerShape(8.dp),
            colors = dropdownFieldColors(),
        )
        ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            options.forEach { option ->
                val checked = option in selected
                // This handler never touches expanded, so the list stays open for further ticks.
                // checked is the value read at composition, which the toggle flips.
                DropdownMenuItem(onClick = {
                    if (checked) selected.remove(option) else selected.add(option)
                    onSelectionChange(options.filter { it in selected })
                }) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // onCheckedChange is null, so the whole item row handles the tap and the
                        // check box only shows the state.
                        Checkbox(
                            checked = checked,
                            onCheckedChange = null,
                            colors = CheckboxDefaults.colors(
                                checkedColor = AppColors.buttonBackground,
                                uncheckedColor = AppColors.hintText,
                                checkmarkColor = AppColors.buttonText,
                            ),
                        )
                        Text(text = option, modifier = Modifier.padding(start = 8.dp), color = AppColors.textPrimary)
                    }
                }
            }
        }
    }
}
