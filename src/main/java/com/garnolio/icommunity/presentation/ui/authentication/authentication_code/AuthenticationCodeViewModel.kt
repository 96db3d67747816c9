/*
 * Holds the Compose state for an authentication-code screen and checks entered codes through the
 * repository. Each check replaces the previous flow collection, and every emitted Resource updates
 * both validationResult and status, so the UI can follow progress and the final outcome.
 */
package com.garnolio.icommunity.presentation.ui.authentication.authentication_code

import analytics.AnalyticsTracker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.utils.Status

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import resource.Resource

import auth.AuthRepository as AuthenticationRepository

@HiltViewModel
class AuthenticationCodeViewModel @Inject constructor(
    private val analytics: AnalyticsTracker,
    preferenceHelper: PreferenceHelper,
    private val resourceProvider: ResourceProvider,
    private val repository: AuthenticationRepository
) : ViewModel() {


    /**
     * Read from the preferences once, when the ViewModel is built.
     */
    val selectedLanguage = mutableStateOf(preferenceHelper.getSelectedLanguage())
    val status: MutableState<Status> = mutableStateOf(Status.DEFAULT)
    val codeInput: MutableState<String> = mutableStateOf("")
    val errorState = mutableStateOf(Pair(false, ""))
    val validationResult: MutableState<Resource<*>?> = mutableStateOf(null)

    /**
     * Plain properties rather than state holders, so writing them does not trigger recomposition.
     */
    var pendingCode: String = ""
    var pendingPhone: String = ""

    val isManual = mutableStateOf(false)
    /**
     * Both start at 1 * 60 * 1000 = 60000.
     */
    val timeStarted = mutableStateOf(1 * 60 * 1000L)
    val initDuration = mutableStateOf(1 * 60 * 1000L)

    /** The collection of the latest code's validation. */
    private var validation: Job? = null

    // Mirrors every emitted validation result and its status into the UI state.
    fun validateAuthenticationCodeRequest(code: String) {
        // Every call ends the collection of the call before; the one left is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            validation?.cancel()
            // launchIn starts the collection as its own job in viewModelScope, so it keeps running
            // after the launching coroutine returns, and that job is what the next call cancels.
            validation = repository.validateAuthenticationCode(code)
                .onEach {
                    validationResult.value = it
                    status.value = it.status
                }.launchIn(viewModelScope)
        }
    }

}
