package com.garnolio.icommunity.presentation.common.classes;

import a2.b0_2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.h_2;

import com.google.android.libraries.maps.MapView;
import com.garnolio.mabanyEdris.R;

import j6.g_2;

import ld.MapViewLifecycleObserver;

public final class MapViewUtilsKt {
    /**
     * Returns one MapView per composition position: it is created on first composition and reused
     * by every recomposition after that.
     */
    public static final MapView rememberMapViewWithLifecycle(Composer composer) {
        composer.f(-1482885468);
        final Context context = (Context) composer.t(AndroidCompositionLocals_androidKt.b);
        Object remembered = composer.g();
        if (remembered == Composer.Companion.a) {
            MapView newMapView = new MapView(context);
            remembered = newMapView;
            // The fixed id lets the view take part in Android's saved view state, which skips
            // views without an id.
            newMapView.setId(R.id.map);
            composer.H(remembered);
        }
        final MapView mapView = (MapView) remembered;
        composer.f(1697422127);
        boolean changed = composer.N(mapView);
        Object rememberedObserver = composer.g();
        // A new observer is built only the first time or when the remembered MapView changes.
        if (changed || rememberedObserver == Composer.Companion.a) {
            rememberedObserver = new MapViewLifecycleObserver(mapView);
            composer.H(rememberedObserver);
        }
        final h_2 observer = (h_2) rememberedObserver;
        composer.L();
        final Lifecycle lifecycle = ((g_2) composer.t(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())).getLifecycle();
        b0_2.b(lifecycle, new MapViewUtilsKt$rememberMapViewWithLifecycle$1(lifecycle, observer), composer);
        composer.L();
        return mapView;
    }
}
