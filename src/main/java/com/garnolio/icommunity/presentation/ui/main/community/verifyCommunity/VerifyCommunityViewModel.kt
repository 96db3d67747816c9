/*
 * Holds the state for the community verification screen. It reads the pending community id from
 * the saved navigation arguments. Each request method collects a repository flow and pushes every
 * emitted resource into LiveData or Compose state for the UI to observe.
 */
package com.garnolio.icommunity.presentation.ui.main.community.verifyCommunity

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import resource.Resource

import com.garnolio.icommunity.domain.authentication.SignedInUser
import com.garnolio.icommunity.domain.common.Status
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import log.Logger

import auth.AuthRepository as CommunityRepository

import javax.inject.Inject

@HiltViewModel
class VerifyCommunityViewModel @Inject constructor(
    val preferenceHelper: PreferenceHelper,
    private val repository: CommunityRepository,
    private val resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle

    ) : ViewModel() {
    val selectedLanguage = mutableStateOf(preferenceHelper.selectedLanguage)
    val status = mutableStateOf(com.garnolio.icommunity.utils.Status.DEFAULT)
    /**
     * Starts as null, so observers can tell that no validation has been requested yet.
     */
    val statusResult: MutableLiveData<Resource<Status>?> = MutableLiveData(null)
    val signedInUserResult = MutableLiveData<Resource<SignedInUser>>()

    val verifyCode = mutableStateOf("")
    val verifyState = mutableStateOf(false to "")

    /**
     * Falls back to an empty string when the "community_id" argument is absent.
     */
    val communityId = mutableStateOf(savedStateHandle.get<String>("community_id") ?: "")

    init {
        Logger.log("pending communityId: ${communityId.value}")
    }


    fun switchCommunity(communityId: String) {
        // launchIn starts a separate collection in viewModelScope, so each call adds a collector
        // that runs until the ViewModel is cleared.
        viewModelScope.launch {
            repository.switchCommunity(communityId)
                .onEach {
                    signedInUserResult.value = it
                }
                .launchIn(viewModelScope)
        }
    }

    fun validateCommunityVerifyCodeRequest(verifyCode: String) {
        viewModelScope.launch {
            // Every emission overwrites both statusResult and status, so the two values track the
            // latest emitted resource.
            repository.validateVerifyCode(verifyCode).onEach {
                statusResult.value = it
                status.value = it.status
            }.launchIn(viewModelScope)
        }

    }

}
