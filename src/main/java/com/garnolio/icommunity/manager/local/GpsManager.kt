/*
 * Checks the GPS provider first. If GPS is off, it registers a receiver for provider changes, ties
 * the receiver's removal to the activity's destruction, and opens the system location settings
 * through the caller's launcher. The callback is only ever given true; if the user leaves GPS off,
 * it is never called. Each call made while GPS is off registers a new receiver and a new lifecycle
 * observer.
 */
package com.garnolio.icommunity.manager.local

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Makes sure the device's GPS is on before a screen follows the location: [onGpsOn] gets true at
 * once when it is; otherwise the location settings open through the screen's launcher, and
 * [onGpsOn] gets true when the user switches GPS on there.
 */
class GpsManager(private val activity: FragmentActivity, private val onGpsOn: (Boolean?) -> Unit) {

    private val service = activity.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager

    private fun isGpsOn() = service.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)

    fun turnGPSOn(launcher: ActivityResultLauncher<IntentSenderRequest>) {
        if (isGpsOn()) {
            onGpsOn(true)
            return
        }
        // Waits for the switch while the activity lives.
        val receiver = object : BroadcastReceiver() {
            // Guards against unregistering twice, which Android rejects with an exception.
            // Unregistering happens both when GPS comes on and in onDestroy.
            var registered = true

            override fun onReceive(context: Context, intent: Intent) {
                // Provider-change broadcasts also arrive for other providers, so the GPS state is
                // checked again before the callback fires.
                if (isGpsOn()) {
                    unregister()
                    onGpsOn(true)
                }
            }

            fun unregister() {
                if (registered) {
                    registered = false
                    activity.unregisterReceiver(this)
                }
            }
        }
        // Not exported, so other apps cannot send to this receiver, while the system's
        // provider-change broadcast still reaches it.
        ContextCompat.registerReceiver(
            activity, receiver,
            IntentFilter(android.location.LocationManager.PROVIDERS_CHANGED_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = receiver.unregister()
        })
        // The settings screen is wrapped in an immutable PendingIntent because the launcher takes
        // an IntentSender, not a plain Intent.
        val settings = PendingIntent.getActivity(
            activity, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE
        )
        launcher.launch(IntentSenderRequest.Builder(settings).build())
    }
}
