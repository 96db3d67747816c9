/*
 * Loads one truck permit's details for display and lets the user cancel it, publishing the results
 * as Compose state. The permit id is read from saved navigation state, and on creation it is
 * replaced by the notification's item id when the screen was opened from a form notification. The
 * load is then triggered right away. Each event sent through onTriggerEvent starts a repository
 * flow that is collected in viewModelScope. Every emission updates the private status and then
 * fills permitsData, sets isCancelled or posts errorMessage.
 */
package com.garnolio.icommunity.presentation.ui.truck_permits.permit_details

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnolio.icommunity.domain.service.Unit
import com.garnolio.icommunity.domain.truck_permit.TruckPermitsData
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.FinancialBlockSettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.utils.Status
import dagger.hilt.android.lifecycle.HiltViewModel
import events.TruckPermitsEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import permits.TruckPermitsRepository as TruckPermitRepository

@HiltViewModel
class PermitDetailsViewModel @Inject constructor(
    preferenceHelper: PreferenceHelper,
    private val resourceProvider: ResourceProvider,
    communitySettings: CommunitySettings,
    settings: FinancialBlockSettings?,
    private val repository: TruckPermitRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val selectedLanguage = mutableStateOf(preferenceHelper.selectedLanguage)

    private val status = mutableStateOf(Status.DEFAULT)

    /**
     * Backed by the saved-state key with a default of "", so the value is normally non-null and
     * both repository calls run even when no id was passed.
     */
    private val permitDetailsId: MutableLiveData<String> =
        savedStateHandle.getLiveData("truck_permit_details", "")

    val permitsData = mutableStateOf(TruckPermitsData())
    val errorMessage = SingleLiveEvent<String>()
    val isSubmitting = mutableStateOf(false)
    val isCancelled = mutableStateOf(false)
    val args = savedStateHandle.getLiveData("args", 0)
    init {
        val unit = savedStateHandle.get<Unit>("selected_unit")
        val isFromForm = savedStateHandle.get<Boolean>("is_form_notification")
        val itemId = savedStateHandle.get<String>("item_id")
        val selectedTab = mutableStateOf("-1")

        // Opened from a notification: the permit id comes from the notification item
        if (isFromForm == true) {
            permitDetailsId.value = itemId.toString()
            selectedTab.value = "0"
        } else selectedTab.value = "-1"

        // Runs after the notification branch so that the load uses the replaced id rather than the
        // navigation one.
        onTriggerEvent(TruckPermitsEvent.GetPermitDetails)
    }

    fun onTriggerEvent(truckPermitsEvents: TruckPermitsEvent) {
        // Each event gets its own coroutine, and events other than the two listed do nothing.
        viewModelScope.launch {
            when (truckPermitsEvents) {
                TruckPermitsEvent.GetPermitDetails -> getPermitDetails()
                TruckPermitsEvent.CancelTicket -> cancelTicket()
                else -> {}
            }
        }
    }

    private suspend fun cancelTicket() {
        permitDetailsId.value?.let {
            // launchIn starts a separate collection, so this function returns at once while
            // emissions keep updating state until the scope is cleared.
            repository.cancelTicket(it).onEach { state ->
                status.value = state.status

                when (state.status) {
                    Status.SUCCESS -> isCancelled.value = true
                    Status.FAILED, Status.ERROR -> errorMessage.value = state.message.toString()
                    else -> {}
                }
            }.launchIn(viewModelScope)
        }
    }

    private suspend fun getPermitDetails() {
        permitDetailsId.value?.let {
            repository.getPermitDetails(it).onEach { state ->
                status.value = state.status

                when (state.status) {
                    Status.SUCCESS -> {
                        // A success with no nested data keeps the previously shown permit rather
                        // than clearing it.
                        state.data?.data?.let { data -> permitsData.value = data }
                    }
                    Status.FAILED, Status.ERROR -> errorMessage.value = state.message.toString()
                    else -> {}
                }
            }.launchIn(viewModelScope)
        }
    }
}
