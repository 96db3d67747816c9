/*
 * Holds the state of a gate notification form (unit, provider name, title, message) and sends the
 * request through the user repository. init builds the unit choices from UserUtils, adding a
 * placeholder entry when the user has more than one unit. The validate methods set a per-field
 * error pair and append its flag to validationResults. onTriggerEvent starts the request, and each
 * emitted result updates both generateResult and status.
 */
package com.garnolio.icommunity.presentation.ui.gate_notification.create_notification

import analytics.AnalyticsTracker
import android.location.Location
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnolio.icommunity.domain.common.PropertyItem
import com.garnolio.icommunity.domain.common.Status
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.FinancialBlockSettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import com.garnolio.icommunity.network.request.management.InviteRequestModel
import com.garnolio.mabanyEdris.R
import dagger.hilt.android.lifecycle.HiltViewModel
import util.DateAndTimeUtils
import user.UserRepository as GateNotificationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import resource.Resource
import javax.inject.Inject

@HiltViewModel
class CreateGateNotificationViewModel
@Inject
constructor(
    val preferenceHelper: PreferenceHelper,
    val resourceProvider: ResourceProvider,
    private val repository: GateNotificationRepository,
    userUtils: UserUtils,
    val communitySettings: CommunitySettings,
    settings: FinancialBlockSettings?,
    dateAndTimeUtils: DateAndTimeUtils,
    val analytics: AnalyticsTracker
) : ViewModel() {
    val selectedLanguage = mutableStateOf(preferenceHelper.selectedLanguage)
    val status = mutableStateOf(com.garnolio.icommunity.utils.Status.DEFAULT)
    val currentLocation = MutableStateFlow(Location(""))
    val gateLocation = MutableStateFlow(Location(""))
    val isRequestBusiness: MutableState<Boolean> = mutableStateOf(false)

    val selectedUnit: MutableState<String> = mutableStateOf("")
    val selectedUnitIndex: MutableState<Int> = mutableStateOf(0)
    val unitNames = arrayListOf<String>()
    // Kept index-aligned with unitNames: when the placeholder is added, an empty PropertyItem is
    // inserted at the same position, so selectedUnitIndex points to the matching property in both
    // lists.
    val properties = arrayListOf<PropertyItem>()
    val title: MutableState<String> =
        mutableStateOf("")
    val providerName: MutableState<String> =
        mutableStateOf("")
    val message: MutableState<String> =
        mutableStateOf("")
    // Each validate call appends one flag, where true means that field failed. Repeated
    // validations keep growing the list.
    val validationResults = arrayListOf<Boolean>()
    val unitError =
        mutableStateOf(
            Pair<Boolean, String>(
                false,
                ""
            )
        )
    val messageError =
        mutableStateOf(
            Pair<Boolean, String>(
                false,
                ""
            )
        )
    val providerError =
        mutableStateOf(
            Pair<Boolean, String>(
                false,
                ""
            )
        )
    // Starts as null, meaning no request has been sent yet. It then holds the latest Resource
    // emitted by the repository flow.
    val generateResult: MutableLiveData<Resource<Status>?> =
        MutableLiveData(null)

    init {
        userUtils.userPropertiesData()
        unitNames.clear()
        properties.addAll(userUtils.properties)
        // With one unit there is no choice to make, so no placeholder is added and that unit is
        // preselected. With two units the list becomes placeholder, unit A, unit B.
        if(userUtils.unitNames.size >1)
        {
            unitNames.add(0,resourceProvider.getString(R.string.services_select_unit))
            properties.add(0, PropertyItem(""))
        }
        unitNames.addAll(userUtils.unitNames)
        // This needs userUtils.unitNames to be non-empty. With an empty list, unitNames[0] throws.
        selectedUnit.value = unitNames[0]
    }

    private suspend fun generateGateNotification(model: InviteRequestModel) {
        repository.generateGateNotification(model).onEach { result ->
            generateResult.value = result
            status.value = result.status
        }.launchIn(viewModelScope)
    }

    fun onTriggerEvent(inviteRequest: InviteRequestModel?) {
        viewModelScope.launch {
            // A null request throws here, inside the launched coroutine.
            generateGateNotification(inviteRequest!!)
        }
    }

    fun validateProvider() {
        providerError.value = if (providerName.value.isEmpty()) {
            Pair(true, resourceProvider.getString(R.string.gate_notifications_create_provider_error))
        } else
            Pair(false, "")
        validationResults.add(providerError.value.first)
    }

    fun validateUnit() {
        // This compares display text against the placeholder string. With a single unit, no
        // placeholder exists, so this check always passes unless a unit is named exactly like the
        // placeholder.
        unitError.value = if (selectedUnit.value == resourceProvider.getString(R.string.services_select_unit))
            Pair(true, resourceProvider.getString(R.string.manage_users_end_date_dialog_unit_required))
        else
            Pair(false, "")
        validationResults.add(unitError.value.first)
    }
}
