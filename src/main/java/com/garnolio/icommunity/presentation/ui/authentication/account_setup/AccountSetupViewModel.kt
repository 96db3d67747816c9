package com.garnolio.icommunity.presentation.ui.authentication.account_setup

import androidx.lifecycle.ViewModel
import auth.AuthRepository
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager

/**
 * The view model of the account setup screen, built by the DI with what the screen needs.
 */
class AccountSetupViewModel(
    appManager: AppManager,
    helper: PreferenceHelper,
    provider: ResourceProvider,
    authRepository: AuthRepository
) : ViewModel()
