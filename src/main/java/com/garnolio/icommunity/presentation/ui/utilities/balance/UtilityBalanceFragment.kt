package com.garnolio.icommunity.presentation.ui.utilities.balance

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

/**
 * As a Kotlin object, emptyContent is created once and shared by every caller.
 */
object ComposableSingletonsUtilityBalanceFragment {
    // Empty content: skips its group when the caller reports nothing changed.
    val emptyContent: @Composable (ColumnScope) -> Unit = { _: ColumnScope ->
            // Whether skipped or not, the body emits nothing, so both paths leave the composition
            // unchanged.
    }
}
