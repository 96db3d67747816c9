package com.garnolio.icommunity.presentation.ui.gate_pass.create_pass

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.FinancialBlockSettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import manager.AppManager
import settings.SettingsRepository
import user.UserRepository

/**
 * The view model of the create gate pass screen, built by the DI with what the screen needs.
 */
class CreateGatePassViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    userRepository: UserRepository,
    utils: UserUtils,
    settings: CommunitySettings,
    financialBlockSettings: FinancialBlockSettings,
    settingsRepository: SettingsRepository,
    appManager: AppManager
) : ViewModel()
