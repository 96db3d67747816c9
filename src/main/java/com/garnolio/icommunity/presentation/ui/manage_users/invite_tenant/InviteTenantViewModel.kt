package com.garnolio.icommunity.presentation.ui.manage_users.invite_tenant

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager
import settings.SettingsRepository
import user.UserRepository

/**
 * The view model of the invite tenant screen, built by the DI with what the screen needs.
 */
class InviteTenantViewModel(
    helper: PreferenceHelper,
    userRepository: UserRepository,
    provider: ResourceProvider,
    savedStateHandle: SavedStateHandle,
    settingsRepository: SettingsRepository,
    appManager: AppManager
) : ViewModel()
