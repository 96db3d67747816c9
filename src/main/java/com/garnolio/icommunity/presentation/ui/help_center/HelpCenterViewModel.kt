/*
 * onEvent maps the screen's one event to loadCommunityInfo. That method collects the repository's
 * flow for the help page and pushes every emission into both status and communityInfoResult.
 */
package com.garnolio.icommunity.presentation.ui.help_center

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthRepository
import com.garnolio.icommunity.domain.authentication.CommunityDetails
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.utils.Status
import communityinfo.CommunityInfoRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import manager.AppManager
import resource.Resource

/**
 * The view model of the help center screen: loads the help page of the user's community.
 */
class HelpCenterViewModel(
    authRepository: AuthRepository,
    private val communityInfoRepository: CommunityInfoRepository,
    private val provider: ResourceProvider,
    private val helper: PreferenceHelper,
    appManager: AppManager,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read once at construction, so a later language change in helper is not reflected here.
     */
    val language = mutableStateOf(helper.selectedLanguage)
    /**
     * Stays at Status.DEFAULT until the first emission arrives.
     */
    val status = mutableStateOf(Status.DEFAULT)

    /** Each answer of the community info call, LOADING first. */
    val communityInfoResult = MutableLiveData<Resource<CommunityDetails>?>(null)

    /** The app's texts. */
    val context: ResourceProvider
        get() = provider

    fun onEvent(event: HelpCenterEvent) {
        when (event) {
            HelpCenterEvent.LoadCommunityInfo -> loadCommunityInfo()
        }
    }

    /**
     * Each call starts a new collection in viewModelScope, which is cancelled when the view model
     * is cleared. Two calls run side by side and both write the same state.
     */
    private fun loadCommunityInfo() {
        // The community id is read when the call is made, and on each emission status is written
        // before the LiveData value.
        communityInfoRepository.getCommunityInfo(helper.communityId, HELP_TAG).onEach {
            status.value = it.status
            communityInfoResult.value = it
        }.launchIn(viewModelScope)
    }

    companion object {
        /** The tag of the community's help page. */
        const val HELP_TAG = "help"
    }
}
