/*
 * Wraps a Material DropdownMenu around a caller-drawn anchor, so any composable can open a list of
 * text options. The component holds no state of its own: expanded and selectedIndex come from the
 * caller, and all changes go back out through the callbacks.
 */
package com.garnolio.icommunity.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import colors.AppColors

/**
 * A menu of [options] that opens under the caller's own [anchor] while [expanded]. The caller
 * keeps [expanded] (its anchor usually flips it through [onExpandedChange]); choosing an option
 * calls [onSelect] with its index and closes the menu, tapping outside calls [onDismiss]. The
 * option at [selectedIndex] is shown in bold.
 */
@Composable
fun DropDownList(
    expanded: Boolean,
    selectedIndex: Int,
    options: List<String>,
    onExpandedChange: (Boolean) -> Unit,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit,
    anchor: @Composable () -> Unit,
) {
    Box {
        // The anchor is drawn first in the same Box, so the menu positions itself relative to it.
        anchor()
        // A tap outside calls only onDismiss, not onExpandedChange, so the caller has to close the
        // menu there.
        DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
            options.forEachIndexed { index, option ->
                val selected = index == selectedIndex
                // onSelect runs before onExpandedChange(false). The menu never changes expanded
                // itself, so it closes only when the caller updates the value.
                DropdownMenuItem(onClick = {
                    onSelect(index)
                    onExpandedChange(false)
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
