/*
 * Pairs addObserver with removeObserver, so the observer is registered exactly as long as the
 * effect stays in composition.
 */
package com.garnolio.icommunity.presentation.common.classes;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import kotlin.jvm.functions.Function1;

/**
 * The DisposableEffect body of rememberMapViewWithLifecycle: while the MapView is in the
 * composition, its observer follows the lifecycle; on dispose it is removed again.
 */
final class MapViewLifecycleEffect implements Function1<DisposableEffectScope, DisposableEffectResult> {
    private final Lifecycle lifecycle;
    private final LifecycleObserver observer;

    MapViewLifecycleEffect(Lifecycle lifecycle, LifecycleObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    @Override
    public DisposableEffectResult invoke(DisposableEffectScope scope) {
        lifecycle.addObserver(observer);
        // The returned result's dispose runs when the effect leaves composition or restarts. After
        // that, the lifecycle no longer keeps the observer, or the MapView it holds.
        return () -> lifecycle.removeObserver(observer);
    }
}
