/*
 * Computes the community's centre once, at construction, from the current community's latitude and
 * longitude strings. It then streams GPS fixes to the callback on the main looper.
 * startLocationUpdates removes the listener when the owning lifecycle is destroyed, but only if
 * the context is a LifecycleOwner; otherwise the caller must call stopLocationUpdates. Boundary
 * checks compare the distance between two points against a radius in metres.
 */
package com.garnolio.icommunity.manager.local

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Follows the device's GPS location (Android's location service) for a screen, and tells whether a
 * fix lies within a radius of the current community's centre, [pointLocation].
 */
class LocationManager(
    private val context: Context,
    preferenceHelper: PreferenceHelper,
    private val onLocation: (Location) -> Unit
) {

    /** The current community's centre; null when it has none. */
    val pointLocation: Location? = preferenceHelper.currentCommunity()?.let { community ->
        val latitude = community.latitude?.toDoubleOrNull()
        // If either coordinate is missing or not a number, such as "30.1a", there is no centre at
        // all.
        val longitude = community.longitude?.toDoubleOrNull()
        // "community" is only the provider name given to the Location.
        if (latitude == null || longitude == null) null else Location("community").also {
            it.latitude = latitude
            it.longitude = longitude
        }
    }

    private val service = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager

    private val listener = LocationListener { onLocation(it) }

    /**
     * Gives the last known fix at once, then every new one, until the screen's activity ends.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        val provider = android.location.LocationManager.GPS_PROVIDER
        // A minimum time and distance of zero mean that every fix the provider produces is
        // delivered.
        service.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
        (context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                service.removeUpdates(listener)
            }
        })
        // This is null when the provider has no cached fix; the first fix then comes from the
        // listener.
        service.getLastKnownLocation(provider)?.let(onLocation)
    }

    /** Stops the updates, before the screen's activity ends. */
    fun stopLocationUpdates() = service.removeUpdates(listener)

    /** Whether [current] lies within [radius] metres of [point]. */
    fun isLocationInsideBoundaries(point: Location, current: Location, radius: Double): Boolean =
        point.distanceTo(current) <= radius
}
