/*
 * Shows a contact-details form for a rental listing in a Compose UI hosted inside a fragment, and
 * sends the listing with its images as a multipart request when the form is submitted. The
 * fragment reads the language, status, dialog and form state holders from ContactDetailsViewModel
 * and passes them to ContactDetailsView. On submit, it turns the view model's rentUnit and the
 * contact fields into an AddUnitDetailsRequestModel and hands it to viewModel.onTriggerEvent with
 * BrokerageState.AddNewRentState. The outcome comes back through viewModel.dialogState as a Triple
 * of visible, success and message, which drives a SimpleInfoDialog. Confirming a success closes
 * the hosting activity.
 */
package com.garnolio.icommunity.presentation.ui.brokerage.contact_details

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import com.garnolio.icommunity.presentation.base.BaseFragment
import app.brokerage.BrokerageState
import colors.AppColors
import com.garnolio.icommunity.network.request.brokerage.AddUnitDetailsRequestModel
import com.garnolio.icommunity.presentation.dialog.SimpleInfoDialog
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import com.garnolio.mabanyEdris.R
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import util.ToolbarUtils

/**
 * Fragment that hosts the contact-details Compose screen, wires it to the view model and sets up
 * the toolbar and observers around the view lifecycle.
 */
class ContactDetailsFragment : BaseFragment() {

    /**
     * View model scoped to this fragment by viewModels(), so it survives configuration changes and
     * holds the state the composition reads.
     */
    private val viewModel: ContactDetailsViewModel by viewModels()

    /**
     * Assigned inside setContent on composition, so reading it before the first composition throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scaffoldState: ScaffoldState

    /**
     * Builds the whole screen as one ComposeView. All user input and dialog state live in the view
     * model, so the fragment itself keeps no form state.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createComposeView {
            ComposeView(requireContext()).apply {
                setContent {
                    // remember keeps the holder object taken on first composition, and the .value
                    // reads below are what feed its current contents into the theme. If the view
                    // model replaced a holder object itself, this screen would keep the old one.
                    val selectedLanguage = remember { viewModel.selectedLanguage }
                    val status = remember { viewModel.status }
                    val dialogState = remember { viewModel.dialogState }
                    // Composition locals can only be read during composition, so the handler is
                    // captured here for use in the click callback below.
                    val uriHandler = LocalUriHandler.current

                    // rememberScaffoldState returns the same instance across recompositions, so
                    // reassigning the field on each pass keeps the same object.
                    scaffoldState = rememberScaffoldState()
                    AppTheme(
                        selectedLanguage.value,
                        status.value,
                        scaffoldState = scaffoldState,
                    ) {
                        Scaffold(
                            scaffoldState = scaffoldState,
                            snackbarHost = {
                                scaffoldState.snackbarHostState
                            }
                        ) { paddingValues ->
                            Surface(
                                Modifier.padding(paddingValues),
                                color = MaterialTheme.colors.background,
                            ) {
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Column(
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start,
                                    ) {
                                        // The view gets the view model's state holders directly,
                                        // so it reads and edits them in place. onClick only packs
                                        // their current values into a request.
                                        ContactDetailsView(
                                            userName = viewModel.userName,
                                            userMobileNumber = viewModel.userMobileNumber,
                                            userEmail = viewModel.userEmail,
                                            user = viewModel.fieldValue,
                                            otherFieldValue = viewModel.otherFieldValue,
                                            openUrlInBrowser = { uri ->
                                                uriHandler.openUri(uri)
                                            },
                                            onClick = {
                                                viewModel.apply {
                                                    // A new request is built on every click from the
                                                    // values at that moment, and the view model itself
                                                    // is passed along with the event.
                                                    onTriggerEvent(
                                                        brokerageEvents = BrokerageState.AddNewRentState.INSTANCE,
                                                        request = AddUnitDetailsRequestModel(
                                                            image = ArrayList<MultipartBody.Part>().apply {
                                                                // Each bitmap becomes one JPEG part named by its
                                                                // position. For example, the third image is sent as
                                                                // field images[2] with file name image_2.jpg. An
                                                                // empty image list gives an empty part list, not
                                                                // null.
                                                                viewModel.rentUnit.value.image.forEachIndexed { index, bitmap ->
                                                                    val imageBytes =
                                                                        ByteArrayOutputStream().apply {
                                                                            // Quality 80 on Android's 0 to 100 scale. The bytes
                                                                            // are written into this stream, which toByteArray
                                                                            // then copies out.
                                                                            bitmap.compress(
                                                                                Bitmap.CompressFormat.JPEG,
                                                                                80,
                                                                                this
                                                                            )
                                                                        }.toByteArray()

                                                                    // "image/jpeg" is a valid media type, so
                                                                    // toMediaTypeOrNull yields a non-null type here.
                                                                    val requestFile =
                                                                        imageBytes.toRequestBody("image/jpeg".toMediaTypeOrNull())
                                                                    // Inside apply, add is called on the ArrayList being
                                                                    // built, so parts keep the same order as the images.
                                                                    add(
                                                                        MultipartBody.Part.createFormData(
                                                                            "images[$index]",
                                                                            "image_${index}.jpg",
                                                                            requestFile
                                                                        )
                                                                    )
                                                                }
                                                            },
                                                            unitId = viewModel.rentUnit.value.unitId?.toRequestBody(
                                                                "text/plain".toMediaType()
                                                            ),
                                                            city = viewModel.rentUnit.value.unitName?.toRequestBody(
                                                                "text/plain".toMediaType()
                                                            ),
                                                            town = viewModel.rentUnit.value.unitType?.toRequestBody(
                                                                "text/plain".toMediaType()
                                                            ),
                                                            district = viewModel.rentUnit.value.type?.toRequestBody(
                                                                "text/plain".toMediaType()
                                                            ),
                                                            bedrooms = viewModel.rentUnit.value.bedrooms?.toRequestBody(
                                                                "text/plain".toMediaType()
                                                            ),
                                                            bathroom = viewModel.rentUnit.value.bathrooms?.toRequestBody(
                                                                "text/plain".toMediaType()
                                                            ),
                                                            bathrooms = viewModel.rentUnit.value.startDate?.toRequestBody(
                                                                "text/plain".toMediaType()
                                                            ),
                                                            bathroomss = viewModel.rentUnit.value.endDate?.toRequestBody(
                                                                "text/plain".toMediaType()
                                                            ),
                                                            price = viewModel.rentUnit.value.estimatedPrice?.toRequestBody(
                                                                "text/plain".toMediaType()
                                                            ),
                                                            rentTerm = viewModel.rentUnit.value.rentTerm?.toRequestBody(
                                                                "text/plain".toMediaType()
                                                            ),
                                                            description = viewModel.rentUnit.value.description?.toRequestBody(
                                                                "text/plain".toMediaType()
                                                            ),
                                                            features = ArrayList(viewModel.rentUnit.value.features.map {
                                                                // Each feature is turned into its own text part, and
                                                                // a null feature stays a null entry in the list. The
                                                                // optional fields above work the same way, while
                                                                // userName, userEmail and otherFieldValue are
                                                                // converted without a null check.
                                                                it?.toRequestBody(
                                                                    "text/plain".toMediaType()
                                                                )
                                                            }),
                                                            inspectionDates = viewModel.rentUnit.value.inspectionDates?.toRequestBody(
                                                                "text/plain".toMediaType()
                                                            ),
                                                            userName = viewModel.userName.value.toRequestBody(
                                                                "text/plain".toMediaType()
                                                            ),
                                                            userEmail = viewModel.userEmail.value.toRequestBody(
                                                                "text/plain".toMediaType()
                                                            ),
                                                            userPhone = viewModel.userMobileNumber.value?.toRequestBody(
                                                                "text/plain".toMediaType()
                                                            ),
                                                            userType = viewModel.otherFieldValue.value.toRequestBody(
                                                                "text/plain".toMediaType()
                                                            )
                                                        ),
                                                        viewModel = viewModel
                                                    )
                                                }
                                            },
                                        )
                                        // The dialog appears only when the first element is true
                                        // and a message is present. The null check in this
                                        // condition is what lets the !! on third pass. The second
                                        // element picks between the success and error title and
                                        // colour.
                                        if (dialogState.value.first && dialogState.value.third != null) SimpleInfoDialog(
                                            text = dialogState.value.third!!,
                                            title = if (dialogState.value.second) stringResource(R.string.success) else stringResource(
                                                R.string.error
                                            ),
                                            backgroundColor = if (dialogState.value.second) AppColors.successColor else AppColors.errorColor,
                                            isSuccess = dialogState.value.second,
                                            buttonText = viewModel.resourceProvider.getString(R.string.okay),
                                            onButtonClick = {
                                                if (dialogState.value.second) {
                                                    // Resetting to a Triple with first false hides the
                                                    // dialog before the activity closes. A success
                                                    // therefore ends the screen, while an error only
                                                    // dismisses the dialog.
                                                    viewModel.dialogState.value = Triple(false, false, "")
                                                    // Finishing the activity removes this fragment with
                                                    // it, so nothing after this runs against a live
                                                    // screen.
                                                    requireActivity().finish()
                                                } else viewModel.dialogState.value =
                                                    Triple(false, false, "")
                                            },
                                            onDismissRequest = {
                                                if (dialogState.value.second) {
                                                    // Dismissing the dialog by tapping outside or
                                                    // pressing back does the same as the button, so a
                                                    // success cannot be dismissed without closing the
                                                    // screen.
                                                    viewModel.dialogState.value = Triple(false, false, "")
                                                    requireActivity().finish()
                                                } else viewModel.dialogState.value =
                                                    Triple(false, false, "")
                                            },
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
     * The toolbar is set up again on every resume, so it is correct again after returning from
     * another screen.
     */
    override fun onResume() {
        super.onResume()
        // setup runs before update, so update acts on a toolbar already prepared for this
        // fragment.
        ToolbarUtils.setup(this)
        ToolbarUtils.update(this)
    }

    /**
     * Runs each time a view is created for this fragment, including after the view is recreated
     * when the fragment returns from the back stack.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base class handles the view first, before this fragment reads or changes its
        // isViewCreated flag.
        super.onViewCreated(view, savedInstanceState)

        // check if view already created
        if (!isViewCreated) {
            // set view created to true
            isViewCreated = true
        }

        // Observers are set up on every view creation, outside the isViewCreated check, so a
        // recreated view also gets its observers.
        setupObservers()
    }
}
