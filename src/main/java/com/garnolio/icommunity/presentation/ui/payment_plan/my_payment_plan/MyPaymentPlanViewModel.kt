/*
 * Loads the owner's properties and unit names when created, then looks up the selected property's
 * unit and, after a successful lookup, its payment plan summary, exposing results as Compose state
 * and LiveData. The init block decides whether to start at once: with more than one unit it
 * prepends a placeholder and waits for an event, otherwise it triggers ListUnits. Each event runs
 * in viewModelScope. A newer request of either kind cancels the older one.
 */
package com.garnolio.icommunity.presentation.ui.payment_plan.my_payment_plan

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import resource.Resource

import com.garnolio.icommunity.domain.common.PropertyItem
import com.garnolio.icommunity.domain.payment_plan.payment_plan_summary.PaymentPlanSummary
import com.garnolio.icommunity.domain.payment_plan.payment_plan_summary.PaymentPlanSummaryItem
import com.garnolio.icommunity.domain.service.Unit
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R

import paymentplan.PaymentPlanRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import analytics.AnalyticsTracker

import events.MyPaymentPlanEvent

import javax.inject.Inject

class MyPaymentPlanViewModel @Inject constructor(
    preferenceHelper: PreferenceHelper,
    savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    analytics: AnalyticsTracker,
    userUtils: UserUtils,
    private val repository: PaymentPlanRepository
) : ViewModel() {

    val selectedLanguage = mutableStateOf(preferenceHelper.selectedLanguage)
    val status = mutableStateOf(Status.DEFAULT)
    val selectedUnitName = mutableStateOf("")
    /**
     * Index into properties. When a placeholder is prepended, index 0 points at the empty
     * PropertyItem.
     */
    val selectedPropertyIndex = mutableStateOf(0)

    val unitNames = ArrayList<String>()
    val properties = ArrayList<PropertyItem>()
    val validationState = mutableStateOf(Pair(false, ""))
    val selectedUnit = mutableStateOf(Unit())
    val selectedProperty = mutableStateOf(PropertyItem())
    val selectionFlags = ArrayList<Boolean>()

    /** The collections of the latest unit and summary requests. */
    private var unitsRequest: Job? = null
    private var summaryRequest: Job? = null

    private suspend fun listingUnits() {
        // With no properties there is nothing to index, so no request is made.
        if (properties.isEmpty()) return
        selectedProperty.value = properties[selectedPropertyIndex.value]
        // launchIn returns at once; this function does not wait for results.
        // The request before is cancelled, so a late answer can't overwrite this one's.
        unitsRequest?.cancel()
        unitsRequest = repository.getUnits(
            selectedProperty.value.unitId.toString()
        ).onEach {
            // Loading and error results are ignored. On success the summary is fetched even if no
            // unit came back, and then the previous selectedUnit is used.
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { result ->
                        result.unit?.let { unit -> selectedUnit.value = unit }
                    }
                    onTriggerEvent(MyPaymentPlanEvent.FetchSummary)
                }
                else -> {
                }
            }

        }.launchIn(viewModelScope)
    }

    private suspend fun getPropertyPaymentPlanSummary() {
        // Re-read here because FetchSummary can also be triggered directly through onTriggerEvent.
        selectedProperty.value = properties[selectedPropertyIndex.value]
        summaryRequest?.cancel()
        summaryRequest = repository.getPropertyPlanSummary(
            selectedUnit.value.externalId,
            selectedProperty.value.accountId
        ).onEach {
            // Every emission, loading and error included, updates status and summaryResult and
            // clears the selected item. A summary item therefore shows only after a SUCCESS with
            // data.
            status.value = it.status
            summaryResult.value = it
            selectedSummaryItem.value = PaymentPlanSummaryItem()
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { result ->
                        if (!result.data.isNullOrEmpty()) {
                            // The first summary item is selected by default.
                            selectedSummaryItem.value = result.data[0]
                        }
                    }
                }
                else -> {

                }
            }

        }.launchIn(viewModelScope)
    }

    /**
     * Declared above init so it is initialized before init can trigger requests that write to it.
     */
    val summaryResult = MutableLiveData<Resource<PaymentPlanSummary?>>(null)
    val selectedSummaryItem = mutableStateOf(PaymentPlanSummaryItem())

    init {
        userUtils.userPropertiesData(true)
        unitNames.clear()
        preferenceHelper.ownerProperties?.let { it ->
            properties.addAll(it)
        }
        // With several units a placeholder goes first in both lists and is selected. For example,
        // units [A, B] give [placeholder, A, B] and properties [empty, p1, p2]. No request starts
        // here.
        if ((userUtils.getUnitNames()).size > 1) {
            unitNames.add(0, resourceProvider.getString(R.string.services_select_unit))
            properties.add(0, PropertyItem(""))
            unitNames.addAll(userUtils.getUnitNames())
            selectedUnitName.value = unitNames[0]
        } else {
            unitNames.addAll(userUtils.getUnitNames())
            // With no unit at all, nothing is selected.
            selectedUnitName.value = unitNames.firstOrNull() ?: ""
            // With one unit or none, loading starts right away. With no properties, listingUnits
            // returns without a request.
            onTriggerEvent(MyPaymentPlanEvent.ListUnits)
        }
    }

    /**
     * Each call launches its own coroutine, which is cancelled when the ViewModel is cleared.
     */
    fun onTriggerEvent(event: MyPaymentPlanEvent) {
        viewModelScope.launch {
            when (event) {
                MyPaymentPlanEvent.ListUnits -> {
                    listingUnits()
                }
                MyPaymentPlanEvent.FetchSummary -> {
                    getPropertyPaymentPlanSummary()
                }
            }
        }
    }



}
