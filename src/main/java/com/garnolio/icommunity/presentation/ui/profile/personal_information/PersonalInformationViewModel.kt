/*
 * Holds the personal-information form state for a Compose screen, seeded from stored preferences,
 * and sends profile edits through the repository. onTriggerEvent starts a coroutine that calls
 * editAbout, which collects the repository flow in viewModelScope and copies each result's status
 * into the status state and the responseEvent. On success it saves the request's mobile number
 * back to preferences and sets a static flag on ProfileActivity.
 */
package com.garnolio.icommunity.presentation.ui.profile.personal_information

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import resource.Resource

import com.garnolio.icommunity.domain.common.Status
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.network.request.ProfileRequest
import com.garnolio.icommunity.presentation.ui.profile.ProfileActivity
import com.garnolio.icommunity.repository.profile.ProfileRepository

import base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import livedata.SingleLiveEvent

class PersonalInformationViewModel @Inject constructor(
    private val preferenceHelper: PreferenceHelper,
    private val repository: ProfileRepository,
    savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider
) : BaseViewModel() {

    /**
     * Read once at construction, so a language changed later in preferences is not reflected here.
     */
    val language = mutableStateOf(preferenceHelper.getSelectedLanguage())
    val status = mutableStateOf(com.garnolio.icommunity.utils.Status.DEFAULT)
    val email = mutableStateOf("")
    val mobileNumber = mutableStateOf("")
    /**
     * The placeholder is replaced by the stored value in init.
     */
    val communityName = mutableStateOf("about")
    val dateOfBirth = mutableStateOf("")

    val about = mutableStateOf("about")

    val validationResult = mutableStateOf(Pair(false, ""))

    val responseEvent = SingleLiveEvent<Resource<Status>>()

    init {
        email.value = preferenceHelper.getUserEmail()
        mobileNumber.value = preferenceHelper.getUserMobileNumber()
        communityName.value = preferenceHelper.getCommunityName()
        dateOfBirth.value = preferenceHelper.getDateOfBirth()
        about.value = preferenceHelper.getProfileAbout()
    }

    /**
     * launchIn starts a separate collector and returns at once, so this function finishes before
     * any result arrives.
     */
    private suspend fun editAbout(query: String, profileRequest: ProfileRequest) {
        repository.editAbout(query, profileRequest)
            .onEach { result ->
                status.value = result.status
                responseEvent.postValue(result)
                if (result.status == com.garnolio.icommunity.utils.Status.SUCCESS) {
                    // Throws if a successful request carries a null mobile number.
                    preferenceHelper.saveUserMobileNumber(profileRequest.getMobile()!!)
                    // Lets the profile screen know its data changed
                    ProfileActivity.isProfileUpdated = true
                }
            }.launchIn(viewModelScope)
    }

    fun onTriggerEvent(query: String, profileRequest: ProfileRequest) {
        viewModelScope.launch {
            editAbout(query, profileRequest)
        }
    }

}
