/*
 * Backs a screen that creates a beach pass for a guest: it sets the allowed date window, builds
 * the unit picker from the user's properties, loads the chosen unit's details, requests a QR code
 * or the server time, and validates the name and unit fields. The UI drives everything through
 * onTriggerEvent, and each event collects a repository flow inside viewModelScope into Compose
 * state or LiveData. All three flows write the shared loadStatus. unitNames and properties are
 * kept index-aligned, so selectedUnitIndex picks the same entry in both.
 */
package com.garnolio.icommunity.presentation.ui.beach_pass.create_pass

import android.location.Location
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import resource.Resource
import com.garnolio.icommunity.domain.beach_pass.GenerateBeachQr
import com.garnolio.icommunity.domain.common.PropertyItem
import com.garnolio.icommunity.domain.service.Unit
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.FinancialBlockSettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import com.garnolio.icommunity.network.request.management.InviteRequestModel
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R
import user.UserRepository as GateNotificationRepository
import events.CreateBeachPassEvents
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import util.DateAndTimeUtils
import livedata.SingleLiveEvent

class CreateValtaToViewModel @Inject constructor(
    private val preferenceHelper: PreferenceHelper,
    private val resourceProvider: ResourceProvider,
    private val repository: GateNotificationRepository,
    userUtils: UserUtils,
    private val communitySettings: CommunitySettings,
    private val financialBlockSettings: FinancialBlockSettings,
    private val dateAndTimeUtils: DateAndTimeUtils,
    private val analytics: AnalyticsTracker
) : ViewModel() {

    val selectedLanguage = mutableStateOf(preferenceHelper.selectedLanguage)
    val loadStatus = mutableStateOf(Status.DEFAULT)

    val firstLocation = MutableStateFlow(Location(""))
    val secondLocation = MutableStateFlow(Location(""))

    val selectedUnit = mutableStateOf("")
    /**
     * Index into both unitNames and properties. With several units, index 0 is the prompt entry,
     * paired with PropertyItem("").
     */
    val selectedUnitIndex = mutableStateOf(0)
    val unitNames = ArrayList<String>()
    val properties = ArrayList<PropertyItem>()

    val email = mutableStateOf("")
    val name = mutableStateOf("")

    /**
     * The first value flags the field as invalid. The second holds the message to show, or "" when
     * the field is valid.
     */
    val unitError = mutableStateOf(Pair(false, ""))
    val emailError = mutableStateOf(Pair(false, ""))
    val nameError = mutableStateOf(Pair(false, ""))
    val phoneError = mutableStateOf(Pair(false, ""))
    /**
     * Each validate call appends its field's invalid flag, so a true entry means some checked
     * field failed.
     */
    val validationErrors: ArrayList<Boolean> = ArrayList()
    val showIdentityBadge = SingleLiveEvent<Boolean>()
    val canInviteGuest = SingleLiveEvent<Boolean>()
    val unitDeliveryBlocked = SingleLiveEvent<Boolean>()

    val isLoading = mutableStateOf(false)
    val unit = mutableStateOf(Unit())
    val generateQrResult = MutableLiveData<Resource<GenerateBeachQr?>>(null)
    val serverTimeResult = MutableLiveData<Resource<com.garnolio.icommunity.domain.common.Status?>>(null)
    /**
     * Both are filled by initDateRange from init. They are declared above init, so they already
     * exist when it runs.
     */
    val minDate: Calendar = Calendar.getInstance()
    val maxDate: Calendar = Calendar.getInstance()
    /**
     * Stays 0 until a unit loads successfully, and also when the unit has no cbInvitesMonth.
     */
    val cbInvitesPerMonth = mutableStateOf(0)

    init {
        initDateRange()

        // Runs before userUtils.properties and userUtils.unitNames are read below.
        userUtils.userPropertiesData()

        unitNames.clear()
        properties.addAll(userUtils.properties)

        // With units A and B, unitNames becomes [prompt, A, B] and properties becomes
        // [PropertyItem(""), pA, pB]. The selection starts on the prompt, which validateUnit
        // rejects.
        if (userUtils.unitNames.size > 1) {
            unitNames.add(0, resourceProvider.getString(R.string.services_select_unit))
            properties.add(0, PropertyItem(""))

            unitNames.addAll(userUtils.unitNames)

            selectedUnit.value = unitNames[0]
        } else {
            // A single unit is selected straight away. This needs at least one unit name, since
            // unitNames[0] throws on an empty list.
            unitNames.addAll(userUtils.unitNames)

            selectedUnit.value = unitNames[0]

            // Loads details for properties[0], because selectedUnitIndex is still 0.
            onTriggerEvent(CreateBeachPassEvents.GetUnitsList, null)
        }

    }

    /**
     * launchIn starts a separate collection in viewModelScope, so this returns at once, and every
     * emission updates generateQrResult and loadStatus.
     */
    private suspend fun generateBeachQR(model: InviteRequestModel) {
        repository.generateBeachQR(model).onEach {
            generateQrResult.value = it
            loadStatus.value = it.status
        }.launchIn(viewModelScope)
    }

    private suspend fun getServerTime() {
        repository.getServerTime().onEach {
            serverTimeResult.value = it
            loadStatus.value = it.status
        }.launchIn(viewModelScope)
    }

    /**
     * selectedUnitIndex must already point at the chosen unit, because its unitId is read here
     * before the request.
     */
    private suspend fun listingUnits() {
        val unitId = properties[selectedUnitIndex.value].unitId.toString()
        repository.getUnits(unitId).onEach {
            loadStatus.value = it.status

            // Other statuses only update loadStatus; unit and the flags keep their previous
            // values.
            if (it.status == Status.SUCCESS) {
                val data = it.data
                data?.unit?.apply {
                    unit.value = this
                    cbInvitesPerMonth.value = this.cbInvitesMonth ?: 0

                    // check if request access guest blocked
                    if (!financialBlockSettings.canInviteGuestToGate() || unit.value.financialBlock == 0) {
                        // unitDeliveryBlocked is set only on this blocked branch; when guests are
                        // allowed it is left unchanged.
                        canInviteGuest.postValue(false)
                        unitDeliveryBlocked.value = unit.value.unitDeliveryStatus.startsWith("0");
                    } else {
                        canInviteGuest.postValue(true)
                    }

                    // The badge is shown when the current user is missing from the owners or has a
                    // null or empty identityId. Nothing is posted when owner is null.
                    if (communitySettings.showMyIdentityBadge()) {
                        val owners = this.owner
                        if (owners != null) {
                            val userData = owners.firstOrNull {
                                it.id == preferenceHelper.userId
                            }

                            showIdentityBadge.postValue(userData == null || userData.identityId.isNullOrEmpty())
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Each call launches its own coroutine. GenerateQrCode needs a non-null model, while the other
     * events ignore it.
     */
    fun onTriggerEvent(valtaToEvents: CreateBeachPassEvents, model: InviteRequestModel?) {
        viewModelScope.launch {
            when (valtaToEvents) {
                CreateBeachPassEvents.GetUnitsList -> listingUnits()
                CreateBeachPassEvents.GenerateQrCode -> generateBeachQR(model!!)
                CreateBeachPassEvents.GetServerTime -> getServerTime()
                else -> {}
            }
        }
    }

    /**
     * On day D with beachMaxDays 3, minDate becomes D 00:00:00.000 and maxDate becomes D+3
     * 23:59:59.999. A null setting gives 0, which limits the window to today.
     */
    private fun initDateRange() {
        // Set today 00:00:00
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        minDate.apply {
            set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // Set max date: today + beachMaxDays, 23:59:59.999
        val secondCal = Calendar.getInstance().apply {
            // Adding to DAY_OF_YEAR carries the date over month and year boundaries.
            add(Calendar.DAY_OF_YEAR, preferenceHelper.getBeachMaxDays() ?: 0)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }

        maxDate.apply {
            set(secondCal.get(Calendar.YEAR), secondCal.get(Calendar.MONTH), secondCal.get(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }

    }

    /**
     * Only an empty name fails; a name of spaces passes because isEmpty is used.
     */
    fun validateName() {
        val isInvalid = name.value.isEmpty()
        nameError.value =
            Pair(isInvalid, if (isInvalid) resourceProvider.getString(R.string.contact_us_name_required) else "")
        validationErrors.add(nameError.value.first)
    }

    /**
     * The unit is invalid only while the prompt text is selected, which can happen only when there
     * is more than one unit.
     */
    fun validateUnit() {
        val isInvalid = selectedUnit.value == resourceProvider.getString(R.string.services_select_unit)
        unitError.value =
            Pair(isInvalid, if (isInvalid) resourceProvider.getString(R.string.manage_users_end_date_dialog_unit_required) else "")
        validationErrors.add(unitError.value.first)
    }
}
