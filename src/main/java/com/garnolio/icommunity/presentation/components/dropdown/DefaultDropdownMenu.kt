/*
 * Builds a read-only single-choice field on ExposedDropdownMenuBox. The open or closed state lives
 * here; the selection is the caller's, passed in as selectedIndex and reported through
 * onItemSelected.
 */
package com.garnolio.icommunity.presentation.components.dropdown

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import colors.AppColors

/**
 * A field that opens the list of [options] when tapped; it shows the option at [selectedIndex]
 * (none when out of range) under [label]. Choosing an option closes the list and calls
 * [onItemSelected] with its index and text.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DefaultDropdownMenu(
    modifier: Modifier = Modifier,
    label: String,
    options: List<String>,
    selectedIndex: Int,
    isError: Boolean = false,
    onItemSelected: (Int, String) -> Unit,
) {
    // Local to this composable; the caller cannot open or close the list.
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { expanded = it }, modifier = modifier) {
        OutlinedTextField(
            value = options.getOrNull(selectedIndex) ?: "",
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
            options.forEachIndexed { index, option ->
                val selected = index == selectedIndex
                // The list closes before the callback. The caller must pass the new selectedIndex
                // back, or the field keeps the old one. Duplicate texts are distinguished by
                // index.
                DropdownMenuItem(onClick = {
                    expanded = false
                    onItemSelected(index, option)
                }) {
                    Text(
                        text = option,
                        color = if (selected) AppColors.buttonBackground else AppColors.textPrimary,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    )
                }
            }
        }
    }
}
