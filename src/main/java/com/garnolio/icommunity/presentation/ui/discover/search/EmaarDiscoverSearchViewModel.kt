package com.garnolio.icommunity.presentation.ui.discover.search

import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnolio.icommunity.domain.discover.BusinessListingData
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import discover.DiscoverRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class EmaarDiscoverSearchViewModel
@Inject
constructor(
    savedStateHandle: SavedStateHandle,
    analytics: AnalyticsTracker,
    communitySettings: CommunitySettings,
    preferenceHelper: PreferenceHelper,
    resourceProvider: ResourceProvider,
    val repository: DiscoverRepository
) : ViewModel() {

    val selectedLanguage = mutableStateOf(preferenceHelper.selectedLanguage)
    val status = mutableStateOf(com.garnolio.icommunity.utils.Status.DEFAULT)
    // A missing "search_comm_id" argument becomes an empty string rather than null, and the
    // initial load still runs.
    val communityId: MutableState<String> =
        mutableStateOf(savedStateHandle.get<String>("search_comm_id").orEmpty())

    val businessListings = mutableStateListOf<BusinessListingData>()

    val searchText: MutableState<String> =
        mutableStateOf("")

    init {
        viewModelScope.launch {
            getBusinessListing(communityId.value)
        }
    }

    private suspend fun getBusinessListing(
        communityId: String
    ) {
        // launchIn collects in viewModelScope and returns immediately, so collection is cancelled
        // with the ViewModel. The suspend modifier is why init wraps this call in launch. No
        // category, sort, search or page is sent, so the server lists all the community's businesses.
        repository.getBusinessListing(null, null, null, null).onEach { result ->
            status.value = result.status
            when (result.status) {
                com.garnolio.icommunity.utils.Status.SUCCESS -> {
                    // Only a SUCCESS with non-null data touches the list, which is cleared first
                    // so results replace rather than append. Other emissions only update status
                    // and leave the previous listing shown.
                    result.data?.let { data ->
                        data.data.let { businessListingData ->
                            businessListings.clear()
                            businessListings.addAll(businessListingData)
                        }
                    }
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }
}
