package com.garnolio.icommunity.presentation.components;

import androidx.compose.foundation.layout.c_2;
import androidx.compose.foundation.lazy.d_2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import d2.b_2;

import qm.h_2;

public final class LazyListScopeHelperKt {
    public static void gridItems(d_2 lazyListScope, b_2 data, ComposableLambdaImpl block) {
        c_2.j arrangement = c_2.a;
        h_2.f(lazyListScope, "<this>");
        h_2.f(data, "data");
        // Rows of three items each
        int rowCount = data.isEmpty() ? 0 : (data.size() - 1) / 3 + 1;
        LazyListScopeHelperKt$gridItems$2 rowContent = new LazyListScopeHelperKt$gridItems$2(arrangement, data, null, block);
        Object ignored = i2.a_2.a;
        d_2.d(lazyListScope, rowCount, new ComposableLambdaImpl(-1840500932, rowContent, true));
    }
}
