package com.garnolio.icommunity.presentation.ui.authentication

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider

/**
 * The view model of the authentication screen, built by the DI with what the screen needs.
 */
class AuthenticationViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider
) : ViewModel()
