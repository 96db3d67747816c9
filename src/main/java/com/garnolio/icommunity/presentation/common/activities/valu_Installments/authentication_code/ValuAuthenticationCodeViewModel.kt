/*
 * Sends an authentication code to the installments repository and turns each result it emits into
 * Compose state for the screen. Every emission first overwrites status. A success then stores the
 * receipt, while an error or failure posts a localized message through messageEvent. Each call to
 * validateAuthenticationCodeRequest starts its own collection in viewModelScope, so overlapping
 * calls all write to the same state.
 */
package com.garnolio.icommunity.presentation.common.activities.valu_Installments.authentication_code

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnolio.icommunity.domain.valu_installments.authentication_receipt.ValuAuthReceiptDataModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.network.request.valu_installments.AuthenticationRequestBody
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R
import dagger.hilt.android.lifecycle.HiltViewModel
import installment.ValuInstallmentId
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent as MessageEvent
import installments.InstallmentsRepository as ValuAuthenticationRepository
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class ValuAuthenticationCodeViewModel @Inject constructor(
    preferenceHelper: PreferenceHelper,
    val repository: ValuAuthenticationRepository,
    val resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read from preferences once, at construction; a later change to the stored preference does
     * not reach this state unless it is set again.
     */
    val selectedLanguage = mutableStateOf(preferenceHelper.selectedLanguage)
    val status = mutableStateOf<Status?>(Status.DEFAULT)
    val otpCode = mutableStateOf("")
    val loadingState = mutableStateOf(Pair(false, ""))
    val messageEvent = MessageEvent<String>()
    /**
     * Backed by the saved state key "installment_id", so the id survives process recreation and
     * falls back to ValuInstallmentId.DEFAULT when the key is absent.
     */
    val installmentId = savedStateHandle.getLiveData("installment_id", ValuInstallmentId.DEFAULT)
    val receiptData =  mutableStateOf<ValuAuthReceiptDataModel?>(null)

    fun validateAuthenticationCodeRequest(body: AuthenticationRequestBody) {
        viewModelScope.launch {
            repository.validateAuthenticationCode(body)
                .onEach { item ->
                    status.value = item.status

                    when (status.value) {
                        Status.SUCCESS -> {
                            // Only a non-null payload whose message is exactly "success" replaces
                            // receiptData; any other message keeps the previous receipt.
                            item.data?.let { response ->
                                when (response.message) {
                                    "success" -> {
                                        receiptData.value = response.data
                                        response.data?.valuAuthReceiptAdditionalDataModel
                                    }
                                }
                            }
                        }
                        // Both sides are lowercased with Locale.ROOT, so "INVALID OTP" and
                        // "invalid otp" both map to R.string.invalid_otp, while any other text
                        // falls through to R.string.transaction_failed.
                        Status.ERROR, Status.FAILED -> {
                            // A missing message is reported as a failed transaction
                            when (item.message?.lowercase(Locale.ROOT)) {
                                "Invalid OTP".lowercase(Locale.ROOT) -> messageEvent.postValue(
                                    resourceProvider.getString(R.string.invalid_otp))
                                else -> messageEvent.postValue(
                                    resourceProvider.getString(R.string.transaction_failed))
                            }
                        }
                        else -> {
                        }
                    }
                }.launchIn(viewModelScope)
        }
    }
}
