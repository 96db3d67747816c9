package com.garnolio.icommunity.presentation.ui.discover.listing

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import discover.DiscoverRepository
import manager.AppManager

/**
 * The view model of the business listing screen, built by the DI with what the screen needs.
 */
class BusinessListingViewModel(
    savedStateHandle: SavedStateHandle,
    appManager: AppManager,
    settings: CommunitySettings,
    helper: PreferenceHelper,
    provider: ResourceProvider,
    discoverRepository: DiscoverRepository
) : ViewModel()
