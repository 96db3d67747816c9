package com.garnolio.icommunity.presentation.ui.authentication.register_emaar_owner_info

import androidx.lifecycle.ViewModel
import auth.AuthRepository
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager

/**
 * The view model of the register owner info screen, built by the DI with what the screen needs.
 */
class RegisterOwnerInfoViewModel(
    appManager: AppManager,
    helper: PreferenceHelper,
    provider: ResourceProvider,
    authRepository: AuthRepository
) : ViewModel()
