/*
 * Shows a Compose form for creating a gate notification, checks its fields, and turns a valid form
 * into an InviteRequestModel that it hands to the view model. The view model owns the form's state
 * holders. The composable reads and writes them directly, while the generateResult observer in
 * onViewCreated reacts to the request's outcome by going back, showing a snackbar or showing a
 * dialog. For one application ID, and only when the community settings require it, the screen also
 * asks for GPS and starts location updates. It warns and leaves if the user is outside the stored
 * radius or has denied fine location. The dialog flags and scaffoldState are fields created inside
 * the composition. Code in the observer and the location callback therefore needs the content to
 * have composed once before it writes to them.
 */
package com.garnolio.icommunity.presentation.ui.gate_notification.create_notification

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.garnolio.icommunity.domain.common.Status
import com.garnolio.icommunity.manager.local.ApplicationID
import com.garnolio.icommunity.manager.local.FlavorParams
import com.garnolio.icommunity.manager.local.GpsManager
import com.garnolio.icommunity.manager.local.LocationManager
import com.garnolio.icommunity.presentation.dialog.CheckLocationDialog
import com.garnolio.icommunity.presentation.dialog.SimpleInfoDialog
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import com.garnolio.icommunity.network.request.management.InviteRequestModel
import com.garnolio.mabanyEdris.R
import com.garnolio.icommunity.presentation.base.BaseFragment as BaseModuleFragment
import util.ToolbarUtils
import com.garnolio.icommunity.utils.Status as ViewStatus

/**
 * Fragment hosting the gate notification form. The Compose tree, the result observer and the
 * location callback talk to each other only through the MutableState fields below and the view
 * model's state.
 */
class CreateGateNotificationFragment : BaseModuleFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the form values and validation flags survive
     * view recreation for as long as the fragment lives.
     */
    private val viewModel: CreateGateNotificationViewModel by viewModels()
    /**
     * Launches snackbars in the fragment's lifecycleScope, so a pending snackbar is cancelled
     * along with the fragment.
     */
    private val snackBarController = com.garnolio.icommunity.presentation.components.snackbar.SnackBarController(
        lifecycleScope
    )
    /**
     * Set on every composition of the content. The ERROR branch of the observer passes it to the
     * snackbar controller.
     */
    private lateinit var scaffoldState: ScaffoldState
    /**
     * The first value says whether the failure dialog is visible; the second is the message it
     * shows. The FAILED branch of the observer writes it.
     */
    private lateinit var showDialog: MutableState<Pair<Boolean, String>>
    /**
     * Created and remembered with the other flags, but no code shown here reads or writes it
     * afterwards.
     */
    private lateinit var showErrorDialog: MutableState<Boolean>
    /**
     * Raised by the location callback when a fix lands outside the allowed radius. The dialog's
     * accept button lowers it again.
     */
    private lateinit var showLocationDialog: MutableState<Boolean>
    /** The location updates this screen's view started; they stop with the view. */
    private var viewLocationManager: LocationManager? = null
    /**
     * Registered when the fragment is constructed, because activity result launchers must be
     * registered before the fragment is created. It only starts the system's location settings
     * prompt; its result callback does nothing.
     */
    private val gpsSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return buildView {
            ComposeView(requireContext()).apply {
                setContent {
                    // remember keeps the same state object across recompositions. Reading .value
                    // further down subscribes this content to language changes.
                    val selectedLanguage = remember {
                        viewModel.selectedLanguage
                    }
                    val viewStatus = remember {
                        viewModel.status
                    }
                    // Reassigning the lateinit fields on each recomposition is harmless, because
                    // remember returns the same objects each time.
                    scaffoldState = rememberScaffoldState()
                    showDialog = remember { mutableStateOf(Pair(false, "")) }
                    showErrorDialog = remember { mutableStateOf(false) }
                    showLocationDialog= remember { mutableStateOf(false) }
                    // Runs in the composition body, so it is called again with the current status
                    // every time this content recomposes.
                    statusUpdater.update(viewStatus.value)
                    AppTheme(selectedLanguage.value, viewStatus.value, scaffoldState) {
                        Scaffold(
                            scaffoldState = scaffoldState,
                            snackbarHost = { scaffoldState.snackbarHostState }
                        ) {
                            Surface(modifier = Modifier.padding(it), color = MaterialTheme.colors.background) {
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Receives the view model's state holders themselves rather
                                    // than their values, so typing in the form writes straight
                                    // into the view model. onBtnPressed runs the full validation
                                    // pass: it clears validationResults, runs validateUnit, checks
                                    // the date held in title (recording the error in messageError
                                    // and adding its flag), then runs validateProvider. Submission
                                    // goes ahead only if no collected result is true.
                                    CreateGateNotificationView(
                                        activity = requireActivity(),
                                        selectedUnit = viewModel.selectedUnit,
                                        selectedUnitIndex = viewModel.selectedUnitIndex,
                                        unitNames = viewModel.unitNames,
                                        title = viewModel.title,
                                        providerName = viewModel.providerName,
                                        message = viewModel.message,
                                        unitError = viewModel.unitError,
                                        messageError = viewModel.messageError,
                                        providerError = viewModel.providerError,
                                        validateUnit = {
                                            viewModel.validateUnit()
                                        },
                                        validateProvider = {
                                            viewModel.validateProvider()
                                        },
                                        onBtnPressed = {
                                            val currentValidationResults =
                                                mutableListOf<Boolean>()
                                            viewModel.validationResults.clear()
                                            viewModel.validateUnit()
                                            val title = viewModel.title.value
                                            if (title.isEmpty())
                                                viewModel.messageError.value =
                                                    Pair(
                                                        true,
                                                        viewModel.resourceProvider.getString(R.string.manage_users_end_date_dialog_date_required)
                                                    )
                                            else
                                                viewModel.messageError.value =
                                                    Pair(false, "")
                                            viewModel.validationResults.add(viewModel.messageError.value.first)
                                            viewModel.validateProvider()
                                            viewModel.validationResults.forEach { isError ->
                                                currentValidationResults.add(isError)
                                            }

                                            if (!currentValidationResults.any { isError -> isError }) {
                                                // register analytics event
                                                viewModel.analytics.logEvent(
                                                    "New Gate Notification",
                                                    "Gate Notification"
                                                )
                                                // the picked date is split and sent as year-month-day
                                                val arr = title.split("/")
                                                // Built inside apply so that the onTriggerEvent call
                                                // below can pass the finished request as this.
                                                InviteRequestModel().apply {
                                                    // Reorders the picked day/month/year text into
                                                    // year-month-day. For example, "a/b/c" becomes
                                                    // "c-b-a". Fewer than three parts separated by "/"
                                                    // would make the index 2 lookup fail.
                                                    start_date = "${arr[2]}-${arr[1]}-${arr[0]}"
                                                    // selectedUnitIndex holds a value that is converted
                                                    // with toInt and used as a position in properties.
                                                    // The same position supplies unit_name,
                                                    // unitExternalId and unit_id, so all three describe
                                                    // one property.
                                                    unit_name =
                                                        viewModel.properties[viewModel.selectedUnitIndex.value.toInt()].unitName
                                                    unitExternalId = viewModel.properties[viewModel.selectedUnitIndex.value.toInt()].externalId
                                                    unit_id =
                                                        viewModel.properties[viewModel.selectedUnitIndex.value.toInt()].unitId
                                                    name =
                                                        viewModel.providerName.value
                                                    remarks =
                                                        viewModel.message.value
                                                    // Hands the request to the view model. The outcome
                                                    // arrives later through generateResult, which is
                                                    // observed in onViewCreated.
                                                    viewModel.onTriggerEvent(
                                                        this
                                                    )
                                                }
                                            }
                                        }
                                    )
                                    // The dismiss callback is empty, so this dialog stays up until
                                    // the user presses the accept button. Accepting clears the
                                    // flag and leaves the screen.
                                    if (showDialog.value.first) {
                                        SimpleInfoDialog(
                                            message = showDialog.value.second,
                                            acceptBtnTitle = viewModel.resourceProvider.getString(R.string.okay),
                                            onDismiss = {},
                                            onAcceptClicked = {
                                                showDialog.value = Pair(
                                                    false,
                                                    ""
                                                )
                                                findNavController().popBackStack()
                                            }
                                        )
                                    }

                                    // Both conditions are evaluated on every recomposition. If
                                    // either one is false, no GPS request, no permission dialog
                                    // and no location updates happen on this screen.
                                    if (FlavorParams.APP_ID == ApplicationID.Emaar.appID && viewModel.communitySettings.shouldCheckInvitationLocation()) {

                                        // Once, when the check comes into the screen, not on
                                        // every recomposition.
                                        LaunchedEffect(Unit) {
                                        // Keyed on Unit, so this runs once each time the branch
                                        // enters the composition. GpsManager calls back with a
                                        // non-null value when location checking can go ahead, and
                                        // only then do updates start.
                                        GpsManager(requireActivity()) {
                                            if (it != null) startCheckingCurrentLocation()
                                        }.turnGPSOn(gpsSettingsLauncher)
                                        }

                                        // Checked on every recomposition, so the dialog appears as
                                        // soon as fine location is denied. Both the dismiss action
                                        // and the settings action pop this screen. The settings
                                        // action then opens this app's details page, addressed by
                                        // a "package" URI built from the package name.
                                        if (ContextCompat.checkSelfPermission(
                                                requireActivity(),
                                                Manifest.permission.ACCESS_FINE_LOCATION
                                            ) == PackageManager.PERMISSION_DENIED
                                        ) {
                                            CheckLocationDialog(
                                                title = null,
                                                text =
                                                getString(R.string.open_settings_for_permission_msg),
                                                confirmBtnText =
                                                viewModel.resourceProvider.getString(R.string.permission_settings),
                                                denyBtnText =
                                                viewModel.resourceProvider.getString(R.string.cancel),
                                                onConfirmClicked = {

                                                },
                                                onRequestPermission = {
                                                    findNavController().popBackStack()
                                                    val intent =
                                                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                                    val uri =
                                                        Uri.fromParts(
                                                            "package",
                                                            requireActivity().packageName,
                                                            null
                                                        )
                                                    intent.data = uri
                                                    requireActivity().startActivity(intent)
                                                },
                                                onDismiss = {
                                                    findNavController().popBackStack()
                                                }
                                            )
                                        }

                                    }

                                    // Every button on this dialog ends with leaving the screen, so
                                    // a user found outside the radius cannot stay on the form.
                                    if (showLocationDialog.value) {
                                        SimpleInfoDialog(
                                            message = "\n" + viewModel.resourceProvider.getString(R.string.gate_notifications_location_error),
                                            acceptBtnTitle = viewModel.resourceProvider.getString(R.string.okay),
                                            onDismiss = {},
                                            onAcceptClicked = {
                                                showLocationDialog.value = false
                                                findNavController().popBackStack()
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The lint warning about a missing permission is suppressed here. This method does not check
     * for fine location itself; the permission check is in the composition above.
     */
    @SuppressLint("MissingPermission")
    private fun startCheckingCurrentLocation() {
        // With no stored radius, or a blank one, nothing starts and viewLocationManager stays
        // null. onDestroyView then has nothing to stop.
        if (!viewModel.preferenceHelper.getLocationRadius().isNullOrBlank()) {
            // Declared before the manager so the callback can capture it and reach the manager's
            // pointLocation. It is assigned only after startLocationUpdates returns. A fix
            // delivered before that gives a null locationInside and raises no dialog.
            var locationManager: LocationManager? = null
            val manager = LocationManager(
                requireContext(), viewModel.preferenceHelper
            ) {
                // The same fix is written into both the current and the gate location state.
                viewModel.currentLocation.value = it
                viewModel.gateLocation.value = it
                // Expects the manager's pointLocation to be set and the stored radius to parse as
                // a Double. The radius is read again and parsed on every fix.
                val locationInside = locationManager?.let { current ->
                    current.isLocationInsideBoundaries(
                        current.pointLocation!!,
                        it,
                        viewModel.preferenceHelper.getLocationRadius()!!.toDouble()
                    )
                }
                // The setting is checked again on each fix. Only an explicit false result raises
                // the dialog, and the last condition keeps the flag from being set again while the
                // dialog is already showing.
                if (viewModel.communitySettings.shouldCheckInvitationLocation() && locationInside == false && !(showLocationDialog.value)) {
                    showLocationDialog.value = true
                }
            }
            manager.startLocationUpdates()
            locationManager = manager
            // Kept so onDestroyView can stop these updates. Only the manager from the most recent
            // call is held here.
            viewLocationManager = manager
        }
    }

    /**
     * Stops updates before the base class tears down the view, so no later fix writes into dialog
     * state belonging to a view that is gone.
     */
    override fun onDestroyView() {
        viewLocationManager?.stopLocationUpdates()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar is applied again when the user comes back from
        // system settings or another screen.
        ToolbarUtils.setup(this)
        ToolbarUtils.update(this)
    }

    /**
     * Observing with viewLifecycleOwner removes the observer together with the view and adds it
     * again when the view is recreated. This keeps the observer from being registered twice.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isBlurred is a flag from the base fragment; this only ever sets it to true.
        if (!isBlurred) {
            isBlurred = true
        }
        setupView()
        // Each resource status gets its own reaction: SUCCESS may leave the screen, ERROR shows a
        // snackbar, and FAILED shows a dialog that leaves the screen once accepted.
        viewModel.let { vm ->
            vm.generateResult.observe(viewLifecycleOwner) { resource ->
                when (resource?.status) {
                    // The screen is popped only when the returned Status carries the message
                    // "success". Any other success payload, including a null one, leaves the user
                    // on the form with no feedback.
                    ViewStatus.SUCCESS -> {
                        val response = resource.data as Status?
                        if (response != null && response.message == "success") {
                            viewModel.analytics.logEvent(
                                "New Gate Notification Success",
                                "Gate Pass"
                            )
                            findNavController().popBackStack()
                        }
                    }

                    // Unlike FAILED, this branch keeps the user on the form so they can correct it
                    // and submit again.
                    ViewStatus.ERROR -> {
                        viewModel.analytics.logEvent(
                            "New Gate Notification Failed",
                            "Gate Pass"
                        )
                        // If the resource has no message, toString on the null value shows the
                        // text "null".
                        val error = resource.message.toString()
                        snackBarController.showSnackBar(
                            scaffoldState, error,
                            viewModel.resourceProvider.getString(R.string.okay)
                        )
                    }

                    ViewStatus.FAILED -> {
                        viewModel.analytics.logEvent(
                            "New Gate Notification Failed",
                            "Gate Pass"
                        )
                        // Setting the pair makes the composition show SimpleInfoDialog with this
                        // message. Accepting it pops back to the previous screen.
                        showDialog.value = Pair(true, resource.message.toString())
                    }

                    // Loading: the theme covers the form meanwhile.
                    else -> {}
                }
            }
        }
    }

}
