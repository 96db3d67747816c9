/*
 * Adds an extension on LazyListScope that turns a flat list into lazy rows of equal-width cells,
 * calling itemContent once for each element.
 */
package com.garnolio.icommunity.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The items of a row of [gridItems]. */
private const val GRID_COLUMNS = 3

/**
 * Lays [data] out in a lazy list as a grid of three columns: one list item per row, each cell a
 * third of the width (the last row's empty cells stay blank).
 */
fun <T> LazyListScope.gridItems(
    data: List<T>,
    itemContent: @Composable BoxScope.(T) -> Unit,
) {
    // Ceiling division. For 7 items, (7-1)/3+1 = 3 rows. The empty guard matters: without it,
    // integer division gives (0-1)/3+1 = 1 empty row.
    val rows = if (data.isEmpty()) 0 else (data.size - 1) / GRID_COLUMNS + 1
    items(rows) { row ->
        Row(modifier = Modifier.fillMaxWidth()) {
            for (column in 0 until GRID_COLUMNS) {
                val index = row * GRID_COLUMNS + column
                // Every one of the three cells gets weight 1f, even when empty, so a short last
                // row keeps its items aligned under the columns above.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    if (index < data.size) itemContent(data[index])
                }
            }
        }
    }
}
