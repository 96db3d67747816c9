/*
 * Shows one violation's details in Compose and lets the user pay it from a bottom sheet, with the
 * view model holding all screen state. Tapping the details toggles the sheet. In the sheet,
 * payment method "0" sends a PayViolationBill event, and "1" raises dismissEvent. setListeners
 * answers dismissEvent by serializing the property and a transaction payload into a bundle,
 * opening the installments destination and finishing the activity. It answers paymentSuccess by
 * navigating to PostUrlDirections, and a paymentFailed flag shows a snackbar once.
 */
package com.garnolio.icommunity.presentation.ui.violations.emaar_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import colors.AppColors.background as ScaffoldBackground
import com.google.gson.Gson
import com.garnolio.icommunity.domain.common.ValuTransactionData
import com.garnolio.icommunity.presentation.base.BaseFragment
import com.garnolio.icommunity.presentation.components.snackbar.SnackBarController
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R
import directions.PostUrlDirections
import extensions.LiveEvent
import extensions.hide
import extensions.show
import kotlinx.coroutines.launch

class EmaarViolationDetailsFragment : BaseFragment() {

    val viewModel by viewModels<EmaarViolationDetailsViewModel>()
    lateinit var scaffoldState: ScaffoldState
    /**
     * Like scaffoldState, this is assigned inside composition, so it only exists once the content
     * has composed.
     */
    lateinit var paymentMethodState: MutableState<Boolean>

    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createView {
            ComposeView(requireContext()).apply {
                setContent {
                    // remember keeps the same view model holders across recompositions, and the
                    // content below reads their .value.
                    val language = remember { viewModel.selectedLanguage }
                    val status = remember { viewModel.status }
                    val violation = remember { viewModel.violation }
                    val paymentFailed = remember { viewModel.paymentFailed }
                    (statusLiveData as LiveEvent<Status>).value = status.value
                    val keyboardController = LocalSoftwareKeyboardController.current
                    val coroutinesScope = rememberCoroutineScope()
                    // The sheet starts collapsed, so only the 0.1.dp peek shows until the user
                    // opens it.
                    val sheetScaffoldState =
                        rememberBottomSheetScaffoldState(rememberBottomSheetState(BottomSheetValue.Collapsed))

                    // expand and collapse are suspend calls, so the toggle runs in a coroutine
                    // tied to this composition.
                    val onSheetClicked = {
                        coroutinesScope.launch {
                            if (sheetScaffoldState.bottomSheetState.isCollapsed) {
                                sheetScaffoldState.bottomSheetState.expand()
                            } else {
                                sheetScaffoldState.bottomSheetState.collapse()
                            }
                        }
                    }
                    // rememberScaffoldState returns the same instance on recomposition, so the
                    // field keeps pointing at one state, and the snackbar code uses it.
                    scaffoldState = rememberScaffoldState()
                    paymentMethodState = remember { mutableStateOf(false) }

                    AppTheme(
                        selectedLanguage = language.value,
                        status = status.value,
                        scaffoldState = scaffoldState
                    ) {
                        // The sheet's pay view is bound to viewModel.amount and
                        // viewModel.paymentMethod. Its callback decides the payment path from the
                        // selected method.
                        BottomSheetScaffold(
                            sheetContent = {
                                ViolationPayBottomSheetView(
                                    viewModel.amount,
                                    viewModel.paymentMethod
                                ) {
                                    // Method "0" pays directly through the view model. "1" leaves
                                    // through dismissEvent. Any other value does nothing. Both
                                    // paths record the type "Fully Paid".
                                    if (viewModel.paymentMethod.value == "0") {
                                        viewModel.paymentType.value = "Fully Paid"
                                        viewModel.onTriggerEvent(EmaarViolationDetailsEvent.PayViolationBill)
                                    } else if (viewModel.paymentMethod.value == "1") {
                                        // The type is set first: raising dismissEvent builds the
                                        // installments payload at once.
                                        viewModel.paymentType.value = "Fully Paid"
                                        // Picked up by the dismissEvent observer in setListeners,
                                        // which navigates away and finishes the activity.
                                        viewModel.dismissEvent.value = true
                                    }
                                }
                            },
                            modifier = Modifier
                                .fillMaxSize()
                                .pointerInput(Unit) {
                                    // Tapping outside closes an expanded sheet and hides the keyboard
                                    detectTapGestures(onTap = {
                                        coroutinesScope.launch {
                                            // Taps while the sheet is collapsed do nothing, so
                                            // ordinary taps on the details are not consumed by
                                            // this handler's action.
                                            if (sheetScaffoldState.bottomSheetState.isExpanded) {
                                                keyboardController?.hide()
                                                sheetScaffoldState.bottomSheetState.collapse()
                                            }
                                        }
                                    })
                                },
                            scaffoldState = sheetScaffoldState,
                            snackbarHost = {
                                scaffoldState.snackbarHostState
                            },
                            sheetShape = RoundedCornerShape(topStart = 26.dp, topEnd = 26.dp),
                            sheetPeekHeight = 0.1.dp,
                            backgroundColor = ScaffoldBackground
                        ) { paddingValues ->
                            Surface(
                                modifier = Modifier.padding(paddingValues),
                                color = MaterialTheme.colors.background
                            ) {
                                Box(modifier = Modifier.fillMaxSize()) {
                                    // The details draw only once the view model has a violation;
                                    // until then the Box stays empty. Their click callback toggles
                                    // the pay sheet.
                                    violation.value?.let {
                                        EmaarViolationDetailsView(it) { onSheetClicked() }
                                    }

                                    // The flag is cleared right after showing, so the next
                                    // recomposition does not show the snackbar again.
                                    if (paymentFailed.value) {
                                        snackBarController.showSnackBar(
                                            scaffoldState, getString(R.string.generic_error),
                                            viewModel.resourceProvider.getString(R.string.okay)
                                        )
                                        viewModel.paymentFailed.value = false
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Calls hide and then show for this fragment each time it resumes.
        hide(this)
        show(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only on the first view creation of this fragment instance
        if (!listenersSet) {
            listenersSet = true
            // initViews runs before setListeners, so views are set up before any observer can
            // react.
            initViews()
            setListeners()
        }
    }

    private fun setListeners() {

        // Only a true value acts. false or null is ignored.
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            if (it == true) {
                val request = ValuTransactionData()
                request.setInvoiceType("violation")
                request.setTypePayment(viewModel.paymentType.value)
                // Amount and id come from the violation's rate and case number. They are null if
                // no violation is loaded.
                request.setAmount(viewModel.violation.value?.getRate())
                request.setId(viewModel.violation.value?.getCaseNumber())
                // Copies the unit's external id onto the property before serialization, so the
                // JSON below carries it.
                viewModel.property.value?.externalId = viewModel.unit.value?.getExternalId()
                // An enter animation of 0 means no enter animation resource is used for this
                // navigation.
                val navOptions: NavOptions = NavOptions.Builder().setEnterAnim(0).build()
                val navController = findNavController()

                // Both objects travel as Gson JSON strings, under the keys "property" and
                // "payload_data".
                val propertyJson = Gson().toJson(viewModel.property.value)
                val payloadJson = Gson().toJson(request)
                val arguments = HashMap<String, String>()
                if (propertyJson == null) {
                    throw IllegalArgumentException("Argument \"property\" is marked as non-null but was passed a null value.")
                }
                arguments["property"] = propertyJson
                if (payloadJson == null) {
                    throw IllegalArgumentException("Argument \"payload_data\" is marked as non-null but was passed a null value.")
                }
                arguments["payload_data"] = payloadJson
                // The bundle keys match the map keys, so the destination reads "property" and
                // "payload_data".
                val bundle = Bundle()
                if (arguments.containsKey("property")) {
                    bundle.putString("property", arguments["property"])
                }
                if (arguments.containsKey("payload_data")) {
                    bundle.putString("payload_data", arguments["payload_data"])
                }

                navController.navigate(
                    R.id.navigateToValuInstallmentsActivity, bundle, navOptions
                )
                // The host activity finishes right after navigating, so Back does not return to
                // this screen.
                requireActivity().finish()

            }
        }
        // On a true value, the view model's postUrl and orderId at that moment are passed to the
        // PostUrlDirections destination.
        viewModel.paymentSuccess.observe(viewLifecycleOwner) {
            if (it == true) {
                findNavController().navigate(
                    PostUrlDirections(viewModel.postUrl.value, viewModel.orderId.value)
                )
            }
        }
    }

    /**
     * Built when the fragment is constructed, with the fragment's lifecycleScope, and used by the
     * payment-failure snackbar.
     */
    val snackBarController = SnackBarController(lifecycleScope)
}
