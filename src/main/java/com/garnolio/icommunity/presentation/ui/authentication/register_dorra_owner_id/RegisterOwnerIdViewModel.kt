/*
 * Holds the Compose state for an owner registration form: passport and phone inputs, their error
 * pairs, loading and submission flags, and the latest registration result. Each validate method
 * sets its error pair and appends the error flag to a shared list. When onTriggerEvent receives
 * RegisterOwnerInfoState.Secondary.instance, it starts a registration request, and each result the
 * request emits updates registerResponse and registerStatus.
 */
package com.garnolio.icommunity.presentation.ui.authentication.register_dorra_owner_id

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.presentation.ui.authentication.register_owner_info.RegisterOwnerInfoState
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R
import dagger.hilt.android.lifecycle.HiltViewModel
import resource.Resource
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject
import auth.AuthRepository as OwnerRepository
import util.ToolbarUtils as Utils

@HiltViewModel
class RegisterOwnerIdViewModel @Inject constructor(
    preferenceHelper: PreferenceHelper,
    private val repository: OwnerRepository,
    private val resourceProvider: ResourceProvider,
    private val analytics: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Read from saved navigation state as LiveData, defaulting to an empty value when the key is
     * absent.
     */
    private val communityId = savedStateHandle.getLiveData("communityId", "")
    private val communityName = savedStateHandle.getLiveData("communityName", "")

    val selectedLanguage = mutableStateOf(preferenceHelper.getSelectedLanguage())

    //inputs
    val passportNumber = mutableStateOf("")
    val phoneNumber = mutableStateOf("")

    //loading
    val isLoading = mutableStateOf(false)

    //errors
    val passportError =
        mutableStateOf(Pair(false, ""))
    val phoneError =
        mutableStateOf(Pair(false, ""))
    //register fields
    var ownerFirstName = ""
    var ownerLastName = ""
    var ownerBirthDate = ""
    var ownerNationality = ""
    val isSubmitted = mutableStateOf(false)
    /**
     * Gets one entry per validate call, where true marks a failed check; nothing here clears it,
     * so repeated validations keep appending.
     */
    val validationResults = arrayListOf<Boolean>()
    //register response
    val registerStatus = mutableStateOf(Status.DEFAULT)
    val registerResponse = mutableStateOf<Resource<*>?>(null)

    fun onTriggerEvent(event: RegisterOwnerInfoState) {
        viewModelScope.launch {
            // Any other event value is ignored.
            if (event == RegisterOwnerInfoState.Secondary.instance) {
                sendOwnerRegisterRequest()
            }
        }
    }

    /**
     * launchIn collects the repository flow in viewModelScope, so this returns at once while later
     * emissions keep updating state.
     */
    private suspend fun sendOwnerRegisterRequest() {
        repository.registerOwner(
            ownerLastName,
            ownerFirstName,
            communityId.value.toString()
        ).onEach {
            // Each emission overwrites both fields, so observers see only the latest result.
            registerResponse.value = it
            registerStatus.value = it.status
        }.launchIn(viewModelScope)
    }

    fun validatePassportNumber() {
        // The pair's first value is the error flag and the second is the localized message, which
        // is empty when valid.
        passportError.value = if (passportNumber.value.isEmpty())
            Pair(true, resourceProvider.getString(R.string.register_owner_id_passport_number_required))
        else Pair(false, "")
        validationResults.add(passportError.value.first)
    }

    fun validatePhoneNumber() {
        phoneError.value = if (phoneNumber.value.isEmpty())
            Pair(true, resourceProvider.getString(R.string.register_owner_phone_required))
        else if(!Utils.isValidPhone(phoneNumber.value.lowercase().trim())) Pair(
            true,
            resourceProvider.getString(R.string.register_owner_phone_format)
        )
        else Pair(false, "")
        validationResults.add(phoneError.value.first)
    }

}
