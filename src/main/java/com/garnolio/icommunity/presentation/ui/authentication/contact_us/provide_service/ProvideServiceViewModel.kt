/*
 * Holds the state of a provide-service contact form as Compose states and sends it through the
 * repository. Each validator sets its field's error pair and appends the error flag to
 * validationErrors. sendContactUsRequest copies the current field values into a single request
 * object. It then collects the repository flow in viewModelScope, mirroring each emission into
 * response and status.
 */
package com.garnolio.icommunity.presentation.ui.authentication.contact_us.provide_service

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.network.request.contact_us.ContactUsRequestModel
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R
import resource.Resource
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import analytics.AnalyticsTracker
import util.ToolbarUtils
import auth.AuthRepository as ContactUsRepository
import javax.inject.Inject

class ProvideServiceViewModel @Inject constructor(
    analytics: AnalyticsTracker,
    preferenceHelper: PreferenceHelper,
    private val resourceProvider: ResourceProvider,
    private val repository: ContactUsRepository

) : ViewModel() {
    /**
     * Read once from preferences when the ViewModel is created, so later language changes are not
     * reflected here.
     */
    val language = mutableStateOf(preferenceHelper.getSelectedLanguage())
    val status = mutableStateOf(Status.DEFAULT)
    val name = mutableStateOf("")
    val businessType = mutableStateOf("")
    val title = mutableStateOf("")
    val phone = mutableStateOf("")
    val email = mutableStateOf("")
    val location = mutableStateOf("")
    val companyName = mutableStateOf("")
    val termsAccepted = mutableStateOf(false)

    /**
     * Each error is a pair of (has error, message); the message is empty whenever the flag is
     * false.
     */
    val nameError = mutableStateOf(Pair(false, ""))
    val businessTypeError = mutableStateOf(Pair(false, ""))
    val titleError = mutableStateOf(Pair(false, ""))
    val phoneError = mutableStateOf(Pair(false, ""))
    val emailError = mutableStateOf(Pair(false, ""))
    val locationError = mutableStateOf(Pair(false, ""))

    init {
        // Error state that is created but never kept
        mutableStateOf(Pair(false, ""))
    }

    /**
     * Every validator call appends one flag, so calling validateName twice adds two entries to the
     * list.
     */
    val validationErrors = ArrayList<Boolean>()

    /**
     * One instance is reused and its fields are overwritten on every send.
     */
    private val contactUsRequest = ContactUsRequestModel()
    /**
     * Null until the first emission of the submit flow arrives.
     */
    val response = mutableStateOf<Resource<*>?>(null)

    init {
        // Runs once per ViewModel instance, when it is constructed.
        analytics.logEvent("Request a quote", "Contact Us")
    }

    /**
     * Returns as soon as collection is launched; results arrive later through response and status,
     * and collection stops when viewModelScope is cancelled.
     */
    suspend fun sendContactUsRequest() {
        // The request carries the form as it stands when it is sent.
        contactUsRequest.apply {
            name = this@ProvideServiceViewModel.name.value
            businessType = this@ProvideServiceViewModel.businessType.value
            title = this@ProvideServiceViewModel.title.value
            phone = this@ProvideServiceViewModel.phone.value
            email = this@ProvideServiceViewModel.email.value
            location = this@ProvideServiceViewModel.location.value
            companyName = this@ProvideServiceViewModel.companyName.value
            termsAccepted = this@ProvideServiceViewModel.termsAccepted.value
        }
        // Each emitted Resource replaces the previous one, and its status is copied out for the
        // UI.
        repository.submitContactUs(contactUsRequest).onEach {
            response.value = it
            status.value = it.status
        }.launchIn(viewModelScope)
    }

    fun validateName() {
        nameError.value = if (name.value.isEmpty()) {
            Pair(true, resourceProvider.getString(R.string.contact_us_name_required))
        } else {
            Pair(false, "")
        }
        validationErrors.add(nameError.value.first)
    }

    fun validateBusinessType() {
        businessTypeError.value = if (businessType.value.isEmpty()) {
            Pair(true, resourceProvider.getString(R.string.contact_us_business_type_required))
        } else {
            Pair(false, "")
        }
        validationErrors.add(businessTypeError.value.first)
    }

    fun validateTitle() {
        titleError.value = if (title.value.isEmpty()) {
            Pair(true, resourceProvider.getString(R.string.contact_us_title_required))
        } else {
            Pair(false, "")
        }
        validationErrors.add(titleError.value.first)
    }

    fun validatePhone() {
        // The empty check comes first, which keeps phone.value[0] below from running on an empty
        // string.
        phoneError.value = if (phone.value.isEmpty()) {
            Pair(true, resourceProvider.getString(R.string.register_owner_phone_required))
        } else if (!ToolbarUtils.isValidPhone(phone.value.lowercase().trim())) {
            Pair(true, resourceProvider.getString(R.string.contact_us_contact_number_required))
        } else {
            // Drop a leading zero from the number
            if (phone.value[0] == '0') phone.value = phone.value.removeRange(0, 1)
            Pair(false, "")
        }
        validationErrors.add(phoneError.value.first)
    }

    fun validateLocation() {
        // Only emptiness is checked here, so a value of just spaces passes.
        locationError.value = if (location.value.isEmpty()) {
            Pair(true, resourceProvider.getString(R.string.contact_us_my_location_required))
        } else {
            Pair(false, "")
        }
        validationErrors.add(locationError.value.first)
    }
}
