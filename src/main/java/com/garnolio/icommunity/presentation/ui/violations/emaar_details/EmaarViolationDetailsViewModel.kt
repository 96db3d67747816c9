/*
 * Backs a screen that shows one violation and starts paying its fine. The violation, unit and
 * property come from saved navigation state. A PayViolationBill event builds a payment request
 * from those three, and the repository's result flow is collected in viewModelScope. Each emission
 * updates status; a failure raises paymentFailed, and a success fills postUrl and orderId before
 * paymentSuccess fires, so observers can read both.
 */
package com.garnolio.icommunity.presentation.ui.violations.emaar_details

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garnolio.icommunity.domain.common.PropertyItem
import com.garnolio.icommunity.domain.service.Unit
import com.garnolio.icommunity.domain.violations.Violation
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.network.request.maintenance.PayMaintenanceBillsRequestModel
import com.garnolio.icommunity.utils.PaymentMethodType
import com.garnolio.icommunity.utils.Status
import com.garnolio.icommunity.utils.ValidateInput

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import livedata.SingleLiveEvent
import maintenance.MaintenanceRepository

@HiltViewModel
class EmaarViolationDetailsViewModel @Inject constructor(
    preferenceHelper: PreferenceHelper,
    savedStateHandle: SavedStateHandle,
    val resourceProvider: ResourceProvider,
    private val repository: MaintenanceRepository
) : ViewModel() {
    val selectedLanguage = mutableStateOf(preferenceHelper.selectedLanguage)
    /**
     * If the saved state has no entry under this key, the LiveData starts with an empty
     * Violation().
     */
    var violation = savedStateHandle.getLiveData("violationObject", Violation())
    var status = mutableStateOf(Status.DEFAULT)

    var response = mutableStateOf(ValidateInput.DEFAULT)
    var postUrl = mutableStateOf("")
    var orderId = mutableStateOf("")
    var unit = savedStateHandle.getLiveData("violationUnit", Unit())
    var property = savedStateHandle.getLiveData("violationProperty", PropertyItem())
    var rate = mutableStateOf("")
    var paymentMethods = PaymentMethodType.values()
    /** The chosen way to pay, a PaymentMethodType's ordinal ("0" or "1"); empty until one is chosen. */
    val paymentMethod = mutableStateOf("")
    /** How much of the fine is paid, as the payment records it. */
    val paymentType = mutableStateOf("")
    var amount = mutableStateOf("0")
    var notes = mutableStateOf("")

    val dismissEvent = SingleLiveEvent<Boolean>()
    val paymentSuccess = SingleLiveEvent<Boolean>()
    /**
     * Plain Compose state, not a one-shot event, so once true it stays true; no code here sets it
     * back to false.
     */
    val paymentFailed = mutableStateOf(false)

    init {
        // Copied once at construction, so later changes to the violation LiveData do not update
        // rate.
        rate.value = violation.value?.rate.toString()
    }

    private suspend fun payViolationBill(model: PayMaintenanceBillsRequestModel) {
        // launchIn starts a separate collecting job and returns at once, so this function does not
        // wait for the payment to finish.
        repository.payMaintenanceBill(model)
            .onEach { resource ->
                status.value = resource.status

                when (resource.status) {
                    Status.ERROR,
                    Status.FAILED -> {
                        paymentFailed.value = true
                    }
                    Status.SUCCESS -> {
                        // If the success payload has no inner data, neither flag is set and only
                        // status shows SUCCESS.
                        resource.data?.data?.let {
                            it.checkoutData?.let { checkoutData ->
                                postUrl.value = checkoutData.postUrl.toString()
                            }
                            it.paymentOrder?.let { paymentOrder ->
                                orderId.value = paymentOrder.id.toString()
                            }
                            // Raised after postUrl and orderId are written, so an observer
                            // reacting to it reads the new values.
                            paymentSuccess.value = true
                        }
                    }
                    else -> {
                    }
                }
            }.launchIn(viewModelScope)
    }

    fun onTriggerEvent(event: EmaarViolationDetailsEvent) {
        viewModelScope.launch {
            when (event) {
                EmaarViolationDetailsEvent.PayViolationBill -> {
                    // The request is always sent with category "violation", and propertyType takes
                    // the unit's externalId.
                    val model = PayMaintenanceBillsRequestModel(
                        caseNumber = violation.value?.caseNumber,
                        category = "violation",
                        rate = violation.value?.rate,
                        unitName = property.value?.unitName,
                        unitId = unit.value?.id,
                        propertyType = unit.value?.externalId,
                    )
                    payViolationBill(model)
                }
                else -> {
                }
            }
        }
    }

}
