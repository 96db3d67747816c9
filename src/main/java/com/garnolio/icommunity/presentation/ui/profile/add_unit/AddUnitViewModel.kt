/*
 * Holds the add-unit screen's state: the typed unit number, its validation result, the request
 * status and a result dialog. Validation and submission are separate calls, and addUnitAction
 * sends whatever number is current. It writes the number into one shared request model and
 * collects the repository's response flow in the view model scope. On success, it adds the unit to
 * the locally saved property list as pending and opens the success dialog.
 */
package com.garnolio.icommunity.presentation.ui.profile.add_unit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import resource.Resource
import com.garnolio.icommunity.domain.common.PropertyItem
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.network.request.authentication.SignUpRequestModel
import com.garnolio.icommunity.utils.Language
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R
import user.UserRepository as GateNotificationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import usecase.UnitValidationUseCase

class AddUnitViewModel @Inject constructor(
    private val preferenceHelper: PreferenceHelper,
    private val repository: GateNotificationRepository,
    savedStateHandle: SavedStateHandle,
    private val validationUseCase: UnitValidationUseCase,
    private val resourceProvider: ResourceProvider

) : ViewModel() {
    val selectedLanguage: MutableState<Language> = mutableStateOf(preferenceHelper.getSelectedLanguage())
    val requestStatus = mutableStateOf(Status.DEFAULT)
    val showDialog = mutableStateOf(false)
    val dialogTitle = mutableStateOf("")
    val textSelection = mutableStateOf(Color.Black)
    val dialogBody = mutableStateOf("")
    val unitNumber = mutableStateOf("")
    /**
     * Holds whether the number passed and the message from validateUnitNumber; it starts as failed
     * with an empty message.
     */
    val unitNumberValidation = mutableStateOf(Pair(false, ""))
    /**
     * The same request object is reused for every submission, and only its unit field is set here.
     */
    private val signUpRequest = SignUpRequestModel()

    private suspend fun addCommunityRequest() {
        // Each emitted Resource overwrites requestStatus, and launchIn returns at once, so this
        // function ends before any response arrives.
        repository.addCommunity(signUpRequest).onEach { res: Resource<*> ->
            requestStatus.value = res.status

            if (requestStatus.value == Status.SUCCESS) {
                // The list is read, copied, added to and saved again; a second success for the
                // same number adds a second entry.
                val myProperties = preferenceHelper.getMyProperties().toMutableList()
                // New unit is stored locally as pending until approved
                myProperties.add(PropertyItem(unitNumber.value, status = "pending"))
                preferenceHelper.saveMyProperties(myProperties)
                dialogTitle.value = resourceProvider.getString(R.string.add_unit_dialog_tile_success_text)
                dialogBody.value = resourceProvider.getString(R.string.add_unit_dialog_body_success_text)
                showDialog.value = true
            }
        }.launchIn(viewModelScope)
    }

    fun addUnitAction() {
        viewModelScope.launch {
            // The unit must be set before the request is passed to the repository.
            signUpRequest.unit = unitNumber.value
            addCommunityRequest()
        }
    }

    fun validateUnitNumber(){
        // The callback stores the use case's verdict and message for the UI to read.
        validationUseCase.validate(unitNumber.value,
            resourceProvider.getString(R.string.add_unit_number_error),
            onValidation = { success, data ->
                unitNumberValidation.value = Pair(success,data)
            }
        )
    }
}
