package com.garnolio.icommunity.presentation.ui.authentication.auto_authentication_code

import androidx.lifecycle.ViewModel
import auth.AuthRepository
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager

/**
 * The view model of the auto authentication code screen, built by the DI with what the screen needs.
 */
class AutoAuthenticationCodeViewModel(
    appManager: AppManager,
    helper: PreferenceHelper,
    provider: ResourceProvider,
    authRepository: AuthRepository
) : ViewModel()
