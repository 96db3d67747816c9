package com.garnolio.icommunity.presentation.ui.manage_users.listing

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import settings.SettingsRepository
import user.UserRepository

/**
 * The view model of the manage users screen, built by the DI with what the screen needs.
 */
class ManageUsersViewModel(
    helper: PreferenceHelper,
    userRepository: UserRepository,
    utils: UserUtils,
    settingsRepository: SettingsRepository,
    provider: ResourceProvider,
    settings: CommunitySettings
) : ViewModel()
