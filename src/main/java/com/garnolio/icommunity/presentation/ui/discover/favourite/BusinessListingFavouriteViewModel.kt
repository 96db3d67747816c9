package com.garnolio.icommunity.presentation.ui.discover.favourite

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import discover.DiscoverRepository
import manager.AppManager

/**
 * The view model of the business listing favourite screen, built by the DI with what the screen needs.
 */
class BusinessListingFavouriteViewModel(
    helper: PreferenceHelper,
    discoverRepository: DiscoverRepository,
    savedStateHandle: SavedStateHandle,
    provider: ResourceProvider,
    appManager: AppManager
) : ViewModel()
