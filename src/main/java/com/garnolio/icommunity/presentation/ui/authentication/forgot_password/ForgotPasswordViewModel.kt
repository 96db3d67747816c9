package com.garnolio.icommunity.presentation.ui.authentication.forgot_password

import androidx.lifecycle.ViewModel
import auth.AuthRepository
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager

/**
 * The view model of the forgot password screen, built by the DI with what the screen needs.
 */
class ForgotPasswordViewModel(
    helper: PreferenceHelper,
    authRepository: AuthRepository,
    provider: ResourceProvider,
    appManager: AppManager
) : ViewModel()
