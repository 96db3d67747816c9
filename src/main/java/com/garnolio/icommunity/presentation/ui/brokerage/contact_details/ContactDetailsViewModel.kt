/*
 * Holds the Compose state for a rent unit's contact-details screen. The unit comes from the
 * "rentUnit" navigation argument, or is an empty model if that argument is absent. The user's
 * name, mobile number, email and language are read from preferences once, when the view model is
 * created. Screen events go through onTriggerEvent to TriggerEventBlock, which calls addNewRent
 * for the add-rent event, and the repository's flow then drives status and dialogState.
 */
package com.garnolio.icommunity.presentation.ui.brokerage.contact_details

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brokerage.BrokerageState
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.network.request.brokerage.AddRentUnitDetailsRequestModel
import com.garnolio.icommunity.network.request.brokerage.AddUnitDetailsRequestModel
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import brokerage.BrokerageRepository

@HiltViewModel
class ContactDetailsViewModel @Inject constructor(
    preferenceHelper: PreferenceHelper,
    savedStateHandle: SavedStateHandle,
    val resourceProvider: ResourceProvider,
    private val repository: BrokerageRepository
) : ViewModel() {

    // Getting data from arguments
    val rentUnit = mutableStateOf(savedStateHandle.get<AddRentUnitDetailsRequestModel>("rentUnit")
        ?: AddRentUnitDetailsRequestModel())

    // Preference
    val selectedLanguage = mutableStateOf(preferenceHelper.selectedLanguage)

    // STATUS
    val status = mutableStateOf(Status.DEFAULT)

    // getUserDataFromSharedPreference
    val userName = mutableStateOf(preferenceHelper.userName)
    val userMobileNumber = mutableStateOf(preferenceHelper.userMobileNumber)
    val userEmail = mutableStateOf(preferenceHelper.userEmail)

    val fieldValue = mutableStateOf("")
    val otherFieldValue = mutableStateOf("")

    // Dialog - dialogState[0]:Show, dialogState[1]:success, dialogState[2]:message
    val dialogState = mutableStateOf(Triple(false, false, ""))

    /**
     * Runs a screen event in viewModelScope: AddNewRentState sends the request.
     */
    fun onTriggerEvent(
        brokerageEvents: BrokerageState,
        request: AddUnitDetailsRequestModel?,
        viewModel: ContactDetailsViewModel
    ) {
        // The event runs in viewModelScope, so it is cancelled when this view model is cleared.
        viewModelScope.launch {
            // The block is built and invoked at once; the view model passed in is the one
            // addNewRent is called on.
            TriggerEventBlock(brokerageEvents, request, viewModel)()
        }
    }

    suspend fun addNewRent(model: AddUnitDetailsRequestModel) {

        // launchIn starts collecting in viewModelScope and returns, so addNewRent finishes before
        // the request does.
        repository.addNewRent(model).onEach {
            // Every emission, including non-final ones, is copied to status.
            status.value = it.status
            if (it.status == Status.SUCCESS)
                dialogState.value =
                    Triple(true, true, resourceProvider.getString(R.string.brokerage_success_dialog))
            else if (it.status == Status.FAILED || it.status == Status.ERROR)
                // Failed and error results open a failure dialog with the response message; any
                // other status leaves the dialog unchanged.
                dialogState.value = Triple(true, false, it.message!!)
        }.launchIn(viewModelScope)
    }

}
