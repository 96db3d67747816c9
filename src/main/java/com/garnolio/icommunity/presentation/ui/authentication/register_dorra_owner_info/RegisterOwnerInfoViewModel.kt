/*
 * Holds the state of an owner sign-up form as Compose mutable states, checks the fields and, when
 * every check passes, fills one sign-up request and sends it. Each validate method writes an error
 * pair for its field and appends that pair's flag to validationResults. ProceedClickHandler clears
 * the list, runs the checks in a fixed order and copies the fields into signUpRequest only if no
 * flag is true. It then launches a coroutine that starts the community details request and the
 * sign-up request, and their emissions update Resource states and a shared status. userInformation
 * must be set before a passing proceed, because its client code goes into the request.
 */
package com.garnolio.icommunity.presentation.ui.authentication.register_dorra_owner_info

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import resource.Resource
import com.garnolio.icommunity.domain.authentication.DorraCheckIdInformation
import com.garnolio.icommunity.manager.local.FlavorParams
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.network.request.authentication.SignUpRequestModel
import com.garnolio.icommunity.utils.AuthenticationClickType
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import util.ToolbarUtils
import auth.AuthRepository as AuthenticationRepository
import javax.inject.Inject

class RegisterOwnerInfoViewModel @Inject constructor(
    val preferenceHelper: PreferenceHelper,
    private val repository: AuthenticationRepository,
    val resourceProvider: ResourceProvider,
    val analytics: AnalyticsTracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * One request object is reused across proceed clicks. Each passing attempt overwrites its
     * fields, and getCommunityDetails reads its communityId, so it must be filled first.
     */
    private val signUpRequest = SignUpRequestModel()
    val selectedLanguage = mutableStateOf(preferenceHelper.selectedLanguage)
    var authenticationClickType: AuthenticationClickType? = null
    /**
     * Backed by the saved state handle under the key communityId, with an empty string when the
     * key is absent.
     */
    val communityId = savedStateHandle.getLiveData("communityId", String())
    val communityName = savedStateHandle.getLiveData("communityName", String())
    val firstName = mutableStateOf("")
    val email = mutableStateOf("")
    val mobile = mutableStateOf("")
    val lastName = mutableStateOf("")
    val dateOfBirth = mutableStateOf("")
    val password = mutableStateOf("")
    val confirmPassword = mutableStateOf("")
    val isPasswordVisible = mutableStateOf(false)
    val isConfirmPasswordVisible = mutableStateOf(false)
    val gender = mutableStateOf("")
    val isChecked = mutableStateOf(false)

    init {
        // Error state that is created but never kept
        mutableStateOf(Pair(false, ""))
    }

    /**
     * In each error pair, first is true when the field failed and second is the localized message
     * to show; false with an empty string means no error.
     */
    val emailError = mutableStateOf(Pair(false, ""))
    val firstNameError = mutableStateOf(Pair(false, ""))

    init {
        // Error state that is created but never kept
        mutableStateOf(Pair(false, ""))
    }

    val dateOfBirthError = mutableStateOf(Pair(false, ""))
    val passwordError = mutableStateOf(Pair(false, ""))
    val confirmPasswordError = mutableStateOf(Pair(false, ""))
    val passwordMatchError = mutableStateOf(Pair(false, ""))
    val genderError = mutableStateOf(Pair(false, ""))
    var pendingText: String = ""

    var pendingText2: String = ""

    val termsAccepted = mutableStateOf(false)
    val emptyText = ""
    /**
     * Gets one flag per validate call; proceed clears it first, so only the current round is
     * checked.
     */
    val validationResults = arrayListOf<Boolean>()
    /**
     * Mirrors the status of whichever Resource arrived last from either request.
     */
    val status = mutableStateOf(Status.DEFAULT)
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and proceed
     * reads clientCode from it.
     */
    lateinit var userInformation: DorraCheckIdInformation
    val communityDetails = mutableStateOf<Resource<*>?>(null)
    val registerResponse = mutableStateOf<Resource<*>?>(null)

    /**
     * Does nothing while the request has no communityId. Otherwise the flow is collected in
     * viewModelScope, so this returns at once without waiting for results.
     */
    private suspend fun getCommunityDetails() {
        signUpRequest.communityId?.let {
            repository.getCommunityDetails(it, "terms")
                .onEach {
                    communityDetails.value = it
                    status.value = it.status
                }
                .launchIn(viewModelScope)
        }

    }

    /**
     * Starts collection and returns immediately, so the sign-up runs alongside the details request
     * rather than after its result.
     */
    private suspend fun sendOwnerRegisterRequest() {
        repository.signUp(signUpRequest)
            .onEach {
                registerResponse.value = it
                status.value = it.status
            }
            .launchIn(viewModelScope)
    }

    fun validateDateOfBirth() {
        dateOfBirthError.value = if (dateOfBirth.value.isEmpty()) {
            Pair(
                true,
                resourceProvider.getString(R.string.register_owner_date_of_birth_required)
            )
        } else {
            Pair(false, "")
        }
        // Appends the flag just computed, so the list order follows the call order in proceed.
        validationResults.add(dateOfBirthError.value.first)
    }

    fun validateConfirmPassword() {
        confirmPasswordError.value = if (confirmPassword.value.isEmpty()) {
            Pair(
                true,
                resourceProvider.getString(R.string.register_owner_confirm_password_required)
            )
        } else {
            // A non-empty confirm password must pass the same rule as the password itself, apart
            // from whether the two match.
            if (ToolbarUtils.isPasswordValid(confirmPassword.value))
                Pair(false, "")
            else {
                Pair(true, resourceProvider.getString(R.string.register_owner_password_invalid))
            }
        }
        validationResults.add(confirmPasswordError.value.first)
    }

    fun validateEmail() {
        emailError.value = if (email.value.isEmpty()) {
            Pair(true, resourceProvider.getString(R.string.register_owner_email_required))
        } else {
            if (ToolbarUtils.isValidEmail(email.value.lowercase().trim()))
                Pair(false, "")
            else {
                Pair(true, resourceProvider.getString(R.string.register_owner_email_format))
            }
        }
        validationResults.add(emailError.value.first)
    }

    fun validateGender() {
        genderError.value = if (gender.value.isEmpty())
            Pair(
                true,
                resourceProvider.getString(R.string.register_owner_gender_error)
            )
        else {
            Pair(false, "")
        }
        validationResults.add(genderError.value.first)
    }

    fun validatePassword() {
        passwordError.value = if (password.value.isEmpty()) {
            Pair(
                true,
                resourceProvider.getString(R.string.register_owner_password_required)
            )
        } else {
            if (ToolbarUtils.isPasswordValid(password.value))
                Pair(false, "")
            else {
                Pair(true, resourceProvider.getString(R.string.register_owner_password_invalid))
            }
        }
        validationResults.add(passwordError.value.first)
    }

    fun validatePasswordMatch() {
        // If either password is empty, the previous match result is kept and appended again; the
        // empty field is already flagged by its own check.
        if (password.value.isNotEmpty() && confirmPassword.value.isNotEmpty()) {
            passwordMatchError.value =
                if (password.value == confirmPassword.value)
                    Pair(false, "")
                else {
                    Pair(
                        true,
                        resourceProvider.getString(R.string.register_owner_password_match)
                    )
                }
        }
        validationResults.add(passwordMatchError.value.first)
    }

    /**
     * Used as the proceed callback; the Boolean argument is not read.
     */
    internal inner class ProceedClickHandler : (Boolean) -> Unit {

        override fun invoke(newValue: Boolean) {
            validationResults.clear()
            validateEmail()
            validateDateOfBirth()
            validatePassword()
            validateConfirmPassword()
            validatePasswordMatch()
            validateGender()

            // Example: if only gender is empty, the list holds five false values and one true, so
            // nothing is sent.
            val anyError = validationResults.any { it }
            if (!anyError) {
                with(signUpRequest) {
                    this.firstName = this@RegisterOwnerInfoViewModel.firstName.value
                    this.email = this@RegisterOwnerInfoViewModel.email.value.trim().lowercase()
                    this.mobile = this@RegisterOwnerInfoViewModel.mobile.value.trim()
                    this.dateOfBirth = this@RegisterOwnerInfoViewModel.dateOfBirth.value
                    this.password = this@RegisterOwnerInfoViewModel.password.value.trim()
                    // The selected label is compared with the localized male and female strings,
                    // and any other text maps to other.
                    gender = when (this@RegisterOwnerInfoViewModel.gender.value) {
                        resourceProvider.getString(R.string.gender_male) -> "male"
                        resourceProvider.getString(R.string.gender_female) -> "female"
                        else -> "other"
                    }
                    this.platform = "android"
                    this.flag = "primary"
                    this.appVersion = "5.0.2"
                    this.appId = FlavorParams.APP_ID
                    // Uses a fixed placeholder text when no Firebase instance ID is stored.
                    this.deviceToken = preferenceHelper.getFirebaseInstanceID()
                        ?: "no android device token"
                    // Null LiveData values become empty strings.
                    this.communityId = this@RegisterOwnerInfoViewModel.communityId.value ?: ""
                    this.communityName = this@RegisterOwnerInfoViewModel.communityName.value ?: ""
                    this.id = userInformation.clientCode
                }
                analytics.logEvent("Sign up", "Authentication")
                // getCommunityDetails is called first so that it reads the communityId just copied
                // in. Both flows are then collected at the same time.
                viewModelScope.launch {
                    getCommunityDetails()
                    sendOwnerRegisterRequest()
                }
            }
        }

    }
}
