package com.garnolio.icommunity.presentation.ui.brokerage.listing_types_details.manual_listing

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import settings.SettingsRepository

/**
 * The view model of the manual listing screen, built by the DI with what the screen needs.
 */
class ManualListingViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    utils: UserUtils,
    settingsRepository: SettingsRepository,
    settings: CommunitySettings
) : ViewModel()
