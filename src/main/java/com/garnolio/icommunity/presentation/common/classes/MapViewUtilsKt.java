/*
 * Creates a MapView once per composition slot and keeps it tied to the host lifecycle. The view is
 * built from the composition's Context and stored in the composer's remember slots, so every later
 * recomposition returns the same instance. A lifecycle observer is remembered and keyed on that
 * view, and it is handed with the lifecycle to a DisposableEffect through MapViewLifecycleEffect.
 */
package com.garnolio.icommunity.presentation.common.classes;

import androidx.compose.runtime.EffectsKt;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.android.gms.maps.MapView;
import com.garnolio.mabanyEdris.R;

import androidx.lifecycle.LifecycleOwner;

public final class MapViewUtilsKt {
    public static final MapView rememberMapViewWithLifecycle(Composer composer) {
        // Groups must stay balanced: this start pairs with the end at 41 and the inner one at 30
        // with 38, and the integer keys identify each group to the composer.
        composer.startReplaceableGroup(-1482885468);
        final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Object remembered = composer.rememberedValue();
        // The empty sentinel appears only on the first composition at this slot, so the MapView is
        // created once and later passes reuse the stored instance.
        if (remembered == Composer.Companion.getEmpty()) {
            MapView newMapView = new MapView(context);
            remembered = newMapView;
            newMapView.setId(R.id.map);
            composer.updateRememberedValue(remembered);
        }
        final MapView mapView = (MapView) remembered;
        composer.startReplaceableGroup(1697422127);
        // If the remembered view instance differs from the last pass, a new observer is built so
        // it never wraps a stale MapView.
        boolean changed = composer.changed(mapView);
        Object rememberedObserver = composer.rememberedValue();
        if (changed || rememberedObserver == Composer.Companion.getEmpty()) {
            rememberedObserver = new MapViewLifecycleObserver(mapView);
            composer.updateRememberedValue(rememberedObserver);
        }
        final LifecycleEventObserver observer = (LifecycleEventObserver) rememberedObserver;
        composer.endReplaceableGroup();
        final Lifecycle lifecycle = ((LifecycleOwner) composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())).getLifecycle();
        // Keyed on lifecycle, so the effect is disposed and rerun whenever the lifecycle owner's
        // lifecycle changes.
        EffectsKt.DisposableEffect(lifecycle, new MapViewLifecycleEffect(lifecycle, observer), composer, 0);
        composer.endReplaceableGroup();
        return mapView;
    }
}
