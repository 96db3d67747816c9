/*
 * Maps each lifecycle event, one to one and as it arrives, to the MapView call of the same name.
 */
package com.garnolio.icommunity.presentation.common.classes;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.maps.MapView;

/**
 * Forwards the lifecycle events of the screen that shows a MapView to that MapView, which needs
 * them to create, show, pause and release its map.
 */
public final class MapViewLifecycleObserver implements LifecycleEventObserver {

    /**
     * Held strongly for as long as this observer stays registered.
     */
    private final MapView mapView;

    public MapViewLifecycleObserver(MapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                // A new empty Bundle is passed each time, so no earlier map state is restored
                // through it.
                mapView.onCreate(new Bundle());
                break;
            case ON_START:
                mapView.onStart();
                break;
            case ON_RESUME:
                mapView.onResume();
                break;
            case ON_PAUSE:
                mapView.onPause();
                break;
            case ON_STOP:
                mapView.onStop();
                break;
            case ON_DESTROY:
                mapView.onDestroy();
                break;
            // ON_ANY, and any other event, forwards nothing.
            default:
                break;
        }
    }
}
