/*
 * Sends a profile update through the repository and, when it succeeds, switches the app language
 * and stores the current community's name. onTriggerEvent starts a coroutine that subscribes to
 * the repository flow. Each emitted result is copied into the Compose state and the viewState
 * event, and only a SUCCESS result touches preferences and fires success.
 */
package com.garnolio.icommunity.presentation.ui.profile.change_language

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import resource.Resource
import com.garnolio.icommunity.domain.common.Status
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.network.request.ProfileRequest
import com.garnolio.icommunity.repository.profile.ProfileRepository
import com.garnolio.icommunity.utils.Language
import com.garnolio.icommunity.utils.Status as NetworkState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import javax.inject.Inject

class ChangeLanguageViewModel @Inject constructor(
    private val preferenceHelper: PreferenceHelper, resourceProvider: ResourceProvider,
    private val repository: ProfileRepository
) : ViewModel() {

    /**
     * Both language states start from the saved preference and nothing here changes them later, so
     * the two Boolean flags below reflect only the language at construction.
     */
    val selectedLanguage = mutableStateOf(preferenceHelper.getSelectedLanguage())
    val state = mutableStateOf(NetworkState.DEFAULT)
    val mSelectedLanguage = mutableStateOf(preferenceHelper.getSelectedLanguage())
    val languageSelectedEnglish = mutableStateOf(selectedLanguage.value == Language.ENGLISH)
    val languageSelectedArabic = mutableStateOf(selectedLanguage.value == Language.ARABIC)


    val success = SingleLiveEvent<Boolean>()
    val viewState = SingleLiveEvent<Resource<Status>>()

    private suspend fun changeLanguage(mDataReq: ProfileRequest) {

        // launchIn returns at once, so this suspend function does not wait for the update;
        // collection runs in viewModelScope and stops when the ViewModel is cleared.
        repository.updateProfile(mDataReq).onEach { dataState ->

            // Update the UI state based on the result
            state.value = dataState.status
            viewState.setValue(dataState)

            if (dataState.status == NetworkState.SUCCESS) {

                preferenceHelper.changeApplicationLanguage()

                /**
                 * Set Success
                 */
                success.postValue(true)

                // Store the name of the user's current community
                preferenceHelper.getUser()?.let {

                    // Every community whose id equals the user's communityId is saved in turn, so
                    // the last match wins; a null user or null list saves nothing.
                    it.communities?.filter { community ->
                        community.community_id == it.communityId
                    }?.forEach { selectedCommunity ->
                        val communityName = if (selectedLanguage.value == Language.ENGLISH) {
                            selectedCommunity.community_name_ar
                        } else {

                            selectedCommunity.community_name
                        }
                        preferenceHelper.saveCommunityName(communityName)
                    }

                }

            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each call starts its own independent collection of the update flow.
     */
    fun onTriggerEvent(mDataReq: ProfileRequest) {
        viewModelScope.launch {
            changeLanguage(mDataReq)
        }
    }
}
