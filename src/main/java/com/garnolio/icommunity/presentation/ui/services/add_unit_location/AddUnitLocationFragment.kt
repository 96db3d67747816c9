/*
 * Makes sure the device's location is on before the unit location step, using GpsManager and a
 * settings result launcher. The fragment's only state is the locationEnabled flag.
 */
package com.garnolio.icommunity.presentation.ui.services.add_unit_location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.upload.CallbackDispatcher
import com.garnolio.icommunity.manager.local.GpsManager
import com.garnolio.icommunity.presentation.base.BaseFragment

/**
 * The step before a unit's location is taken: the device's location must be on. If it is off, the
 * location settings open through [locationSettings], whose answer goes to [CallbackDispatcher]:
 * switched on, the screen goes on ([onLocationEnabled]); cancelled, it goes back.
 */
class AddUnitLocationFragment : BaseFragment() {

    /**
     * registerForActivityResult has to be called before the fragment is created, hence the
     * property initializer. The cast is unchecked because CallbackDispatcher is passed as an
     * ActivityResultCallback.
     */
    @Suppress("UNCHECKED_CAST")
    val locationSettings =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), CallbackDispatcher(this, 1) as ActivityResultCallback<ActivityResult>)

    /** Whether the device's location is on, so that the unit's location can be taken. */
    var locationEnabled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createView { FrameLayout(requireContext()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so coming back to the view checks location again. A
        // null result from GpsManager leaves locationEnabled as it was.
        GpsManager(requireActivity()) { if (it != null) onLocationEnabled() }.turnGPSOn(locationSettings)
    }

    fun onLocationEnabled() {
        // This only sets the flag; nothing here resets it to false.
        locationEnabled = true
    }
}
