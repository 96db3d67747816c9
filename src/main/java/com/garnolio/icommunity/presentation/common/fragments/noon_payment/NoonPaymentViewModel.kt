/*
 * Fetches a payment record for the id passed in navigation arguments and exposes the result to the
 * UI. onTriggerEvent waits 2.5 seconds, then collects the repository flow. It copies every emitted
 * status into the Compose state status, and posts payment data to paymentData only on success.
 */
package com.garnolio.icommunity.presentation.common.fragments.noon_payment

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garnolio.icommunity.domain.utilities.payment_status.Payment
import com.garnolio.icommunity.domain.utilities.payment_status.PaymentData
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.utils.Status

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import utilities.UtilitiesRepository as NoonPaymentRepository

@HiltViewModel
class NoonPaymentViewModel @Inject constructor(
    preferenceHelper: PreferenceHelper,
    resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle,
    val repository: NoonPaymentRepository
) : ViewModel() {

    init {
        // the language state is built but not kept
        mutableStateOf(preferenceHelper.getSelectedLanguage())
    }

    val status = mutableStateOf(Status.DEFAULT)
    /**
     * Both are SavedStateHandle LiveData that default to an empty string when the argument is
     * missing.
     */
    val url = savedStateHandle.getLiveData("url", "")
    val itemId = savedStateHandle.getLiveData("id", "")
    val violationNavOption = savedStateHandle.get<Boolean>("violationNavOption")

    /**
     * Stays null until a successful emission carries payment data; a success without payment data
     * keeps the previous value.
     */
    val paymentData = MutableLiveData<PaymentData?>(null)

    fun onTriggerEvent() {
        // Each call starts another delayed collection; all of them run in viewModelScope and stop
        // when the ViewModel is cleared.
        viewModelScope.launch {
            delay(2500)
            repository.getPayment(itemId.value).onEach { dataState ->
                status.value = dataState.status
                if (dataState.status == Status.SUCCESS) {
                    val payment = dataState.data as Payment?
                    payment?.paymentData?.let { paymentData.postValue(it) }
                }
            }.launchIn(viewModelScope)
        }
    }

}
