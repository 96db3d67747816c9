package com.garnolio.icommunity.presentation.ui.utilities.balance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import scope.ContentScope

/**
 * As a Kotlin object, lambda1 is created once and shared by every caller.
 */
object `ComposableSingletons$UtilityBalanceFragmentKt` {
    // Empty content: skips its group when the caller reports nothing changed.
    val lambda1: @Composable (ContentScope) -> Unit = composableLambdaInstance(
        979251218,
        false
    ) { _: ContentScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            // Whether skipped or not, the body emits nothing, so both paths leave the composition
            // unchanged.
            composer.skipToGroupEnd()
        }
    } as @Composable (ContentScope) -> Unit
}
