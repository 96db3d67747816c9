/*
 * Passes a list and a ComposableLambda item block straight through to GridItemsKt.gridItems inside
 * a LazyListScope.
 */
package com.garnolio.icommunity.presentation.components;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;

import kotlin.jvm.functions.Function4;

public final class LazyListScopeHelperKt {
    /**
     * The raw Function4 cast is unchecked, so a block that does not accept the arguments gridItems
     * passes fails only when it is invoked.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void gridItems(LazyListScope lazyListScope, List<?> data, ComposableLambda block) {
        // Rows of three items each
        GridItemsKt.gridItems(lazyListScope, data, (Function4) block);
    }
}
