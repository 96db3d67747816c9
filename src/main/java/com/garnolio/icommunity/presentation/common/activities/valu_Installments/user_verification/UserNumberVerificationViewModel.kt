/*
 * Gets a user's phone number checked before an instalment payment. Init restores the property and
 * payment data from saved-state JSON. validatePhoneNumber stores an accepted number in mobile, and
 * createCheckForBnPlRequestBody merges it with the restored data into a request. onTriggerEvent
 * sends that request through the repository and maps each emitted result onto Compose state and
 * LiveData. So validation must run before the body is built, or mobile is still empty.
 */
package com.garnolio.icommunity.presentation.common.activities.valu_Installments.user_verification

import android.annotation.SuppressLint
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.garnolio.icommunity.domain.common.PropertyItem
import com.garnolio.icommunity.domain.common.ValuTransactionData
import com.garnolio.icommunity.domain.valu_installments.check_bnpl.ValuInstallmentDataModel
import com.garnolio.icommunity.domain.valu_installments.check_bnpl.ValuInstallmentModel
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.FinancialBlockSettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.network.request.valu_installments.CheckForBnPlRequestBody
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R
import events.UserNumberVerificationEvent
import installments.InstallmentsRepository as ValuAuthenticationRepository
import livedata.SingleLiveEvent
import util.ToolbarUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class UserNumberVerificationViewModel @Inject constructor(
     preferenceHelper: PreferenceHelper,
    resourceProvider: ResourceProvider,
    communitySettings: CommunitySettings,
    settings: FinancialBlockSettings?,
    private val repository: ValuAuthenticationRepository,

                                                     savedStateHandle: SavedStateHandle) : ViewModel(){

    /**
     * Read once at construction, so a language change made later is not reflected here.
     */
    val language = mutableStateOf(preferenceHelper.selectedLanguage)

    private val resourceProvider: ResourceProvider = resourceProvider
    val status = mutableStateOf(Status.DEFAULT)
    /**
     * Receives the response message text only for ERROR and FAIL_VALIDATION results.
     */
    val messages = SingleLiveEvent<String>()

    val isLoading = mutableStateOf(false)
    /**
     * Set to the not-registered text on a successful response without a usable option; nothing in
     * this class clears it again.
     */
    val phoneNumberError = mutableStateOf("")
    val mobile = mutableStateOf("")

    /**
     * The first value is true when the input is rejected, and the second holds the message to
     * show; the initial (false, "") shows no error before any input.
     */
    val phoneValidation: MutableState<Pair<Boolean, String>> = mutableStateOf(Pair(false, ""))


    var property: PropertyItem = PropertyItem()


    var ValuForm: ValuTransactionData = ValuTransactionData()
    /**
     * Defaults to an empty string when the key is absent, which makes init keep the default
     * PropertyItem.
     */
    private val propertyState = savedStateHandle.getLiveData("property", String())
    private val payloadState = savedStateHandle.getLiveData("payload_data", String())

    /**
     * Stays null until a successful response whose first payment option carries no error.
     */
    val installmentData = MutableLiveData<ValuInstallmentDataModel>(null)


    val notRegistered = mutableStateOf(false)

    init {

        // Restore the property and payment data passed in as JSON
        if (!propertyState.value.isNullOrEmpty())
            property = Gson().fromJson(propertyState.value, PropertyItem::class.java)
        if (!payloadState.value.isNullOrEmpty())
            ValuForm = Gson().fromJson(payloadState.value, ValuTransactionData::class.java)
    }

    /**
     * launchIn starts collection in viewModelScope and returns at once, so this function does not
     * wait for the response; every emission overwrites status before the branch runs.
     */
    suspend fun checkForBnPl(body: CheckForBnPlRequestBody) {


        repository.checkForBnPl(body).onEach {
            status.value = it.status
            when (status.value) {


                Status.SUCCESS -> {

                    var d = (it.data as ValuInstallmentModel?)


                    // A successful response with a null or empty option list is treated the same
                    // as an unregistered number.
                    if(d?.data?.valuInstallmentResultModel?.valuInstallmentPaymentOptionModels != null && d.data?.valuInstallmentResultModel?.valuInstallmentPaymentOptionModels?.size!! > 0 ){

                        // Only the first option is inspected; a non-null error there marks the
                        // number as not registered, whatever later options contain.
                        var s=  d.data?.valuInstallmentResultModel?.valuInstallmentPaymentOptionModels?.get(0)?.error

                        if(s  != null) {
                             notRegistered.value = true
                             phoneNumberError.value = resourceProvider.getString(R.string.valu_installments_check_phone_number_not_register)

                            isLoading.value =false


                         }else{
                             installmentData.value  = d.data!!
                         }
                    }
                    else{

                             notRegistered.value = true
                             phoneNumberError.value = resourceProvider.getString(R.string.valu_installments_check_phone_number_not_register)

                            isLoading.value =false

                    }



                }
                Status.ERROR,
                Status.FAIL_VALIDATION -> {
                    messages.value = it.message.toString()
                }
                else -> {}
            }
        }.launchIn(viewModelScope)
    }


     /**
      * Any event other than CheckForBnPl is ignored, and its body is unused.
      */
     fun onTriggerEvent(event: UserNumberVerificationEvent, body: CheckForBnPlRequestBody) {
        viewModelScope.launch {
            when (event) {

                UserNumberVerificationEvent.CheckForBnPl ->
                    checkForBnPl(body)

                else -> {}
            }
        }
    }


    @SuppressLint("SuspiciousIndentation")
    fun createCheckForBnPlRequestBody(): CheckForBnPlRequestBody {



        // Unit and account fields come from the restored property, id and amount from the restored
        // payment data, and mobile from the last number validatePhoneNumber accepted.
        val workOrder = CheckForBnPlRequestBody()

            workOrder.id = ValuForm.id
            workOrder.unitName = property.unitName
            workOrder.unitId = property.unitId
            workOrder.unitExternalId = property.externalId
            workOrder.amount = ValuForm.amount
            workOrder.accountNumber = property.accountId
            workOrder.mobile = mobile.value

            workOrder.id = ValuForm.id
            workOrder.unitName = property.unitName
            workOrder.unitId = property.unitId
            workOrder.unitExternalId = property.externalId
            workOrder.amount = ValuForm.amount
            workOrder.accountNumber = property.accountId
            workOrder.mobile = mobile.value



        // A non-null year means a maintenance invoice, sending "maintenance" with typePayment and
        // year. Otherwise only "violation" or "utilities" is copied. For example, year null and
        // invoiceType "other" leaves invoiceType at its default.
        if (ValuForm.year !=null){
            workOrder.invoiceType = ("Maintenance").lowercase()
            workOrder.typePayment =ValuForm.typePayment
            workOrder.year =ValuForm.year
           }else if (ValuForm.invoiceType== "violation")
            workOrder.invoiceType = ValuForm.invoiceType
        else if (ValuForm.invoiceType== "utilities")
            workOrder.invoiceType = ("utilities").lowercase()




        return workOrder
    }




    /**
     * An empty input gives the required message. An input that passes isValidPhone after
     * lowercasing and trimming is stored untrimmed in mobile. Any other input gives the format
     * message and leaves mobile at its previous value.
     */
    fun validatePhoneNumber(phoneNumber: String) {

        val result = if (phoneNumber.isNullOrEmpty()) {
            Pair(true, resourceProvider.getString(R.string.register_owner_phone_required))
        } else if (ToolbarUtils.isValidPhone(phoneNumber.lowercase().trim())) {
            mobile.value = phoneNumber
            Pair(false, "")
        } else {
            Pair(true, resourceProvider.getString(R.string.register_owner_phone_format))
        }
        phoneValidation.value = result

    }



}
