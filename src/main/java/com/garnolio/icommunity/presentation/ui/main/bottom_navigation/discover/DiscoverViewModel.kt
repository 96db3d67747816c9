package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.discover

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import discover.DiscoverRepository
import manager.AppManager

/**
 * The view model of the discover screen, built by the DI with what the screen needs.
 */
class DiscoverViewModel(
    helper: PreferenceHelper,
    discoverRepository: DiscoverRepository,
    provider: ResourceProvider,
    appManager: AppManager,
    settings: CommunitySettings
) : ViewModel()
