package com.garnolio.icommunity.presentation.ui.authentication.register_owner_info

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import auth.AuthRepository
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager
import settings.SettingsRepository

/**
 * The view model of the register owner info screen, built by the DI with what the screen needs.
 */
class RegisterOwnerInfoViewModel(
    helper: PreferenceHelper,
    authRepository: AuthRepository,
    provider: ResourceProvider,
    settingsRepository: SettingsRepository,
    appManager: AppManager,
    savedStateHandle: SavedStateHandle
) : ViewModel()
