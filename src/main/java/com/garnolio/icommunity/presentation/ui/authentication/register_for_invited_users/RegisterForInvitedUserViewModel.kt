package com.garnolio.icommunity.presentation.ui.authentication.register_for_invited_users

import androidx.lifecycle.ViewModel
import auth.AuthRepository
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager

/**
 * The view model of the register for invited user screen, built by the DI with what the screen needs.
 */
class RegisterForInvitedUserViewModel(
    appManager: AppManager,
    helper: PreferenceHelper,
    provider: ResourceProvider,
    authRepository: AuthRepository
) : ViewModel()
