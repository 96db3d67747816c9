/*
 * Holds the Compose state for a screen that adds a unit: the typed unit number, its validation
 * result, the request status and a success dialog. validateUnitNumber passes the current number
 * and a localized error text to the validation use case, which reports back a pass flag and a
 * message. addUnitAction copies the number into one request object kept by the view model, then
 * collects the repository's result flow. Each emission updates status, and a success opens the
 * dialog.
 */
package com.garnolio.icommunity.presentation.ui.manage_properties.add_unit

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.network.request.authentication.SignUpRequestModel
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R
import dagger.hilt.android.lifecycle.HiltViewModel
import user.UserRepository as GateNotificationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import usecase.UnitValidationUseCase

@HiltViewModel
class AddUnitViewModel @Inject constructor(
    preferenceHelper: PreferenceHelper,

    private val resourceProvider: ResourceProvider,
    private val repository: GateNotificationRepository,
    private val validationUseCase: UnitValidationUseCase

) : ViewModel() {

    val selectedLanguage = mutableStateOf(preferenceHelper.getSelectedLanguage())
    val status = mutableStateOf(Status.DEFAULT)
    val dialogVisible = mutableStateOf(false)
    val dialogTitle = mutableStateOf("")
    val dialogBody = mutableStateOf("")

    val unitNumber = mutableStateOf("")
    /**
     * First is whether the number passed validation, second is the message; it starts as not
     * passed.
     */
    val validationResult = mutableStateOf(Pair(false, ""))
    val color = mutableStateOf(Color.Black)

    /**
     * The same request object serves every submission, and only its unit field is set here.
     */
    private val unitRequest: SignUpRequestModel =
        SignUpRequestModel()

    private suspend fun addCommunityRequest() {
        // launchIn starts collection as its own job in viewModelScope, so this function returns at
        // once, and each call adds one more collector.
        repository.addCommunity(unitRequest).onEach { addUnitResult ->
            status.value = addUnitResult.status
            // Other statuses only update status and leave the dialog text and visibility as they
            // were.
            if (status.value == Status.SUCCESS) {
                dialogTitle.value =
                    resourceProvider.getString(R.string.add_unit_dialog_tile_success_text)
                dialogBody.value =
                    resourceProvider.getString(R.string.add_unit_dialog_body_success_text)
                dialogVisible.value = true
            }
        }.launchIn(viewModelScope)
    }

    fun validateUnitNumber() {
        validationUseCase.validate(
            unitNumber.value,
            resourceProvider.getString(R.string.add_unit_number_error)
        ) { result, error ->
            validationResult.value = Pair(result, error)
        }
    }

    fun addUnitAction() {
        viewModelScope.launch {
            // The number in state at this moment is written into the shared request before
            // sending.
            unitRequest.unit = unitNumber.value
            addCommunityRequest()
        }
    }
}
