package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.discover.emaar

import androidx.lifecycle.ViewModel
import auth.AuthRepository
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import discover.DiscoverRepository
import manager.AppManager

/**
 * The view model of the emaar discover screen, built by the DI with what the screen needs.
 */
class EmaarDiscoverViewModel(
    helper: PreferenceHelper,
    discoverRepository: DiscoverRepository,
    authRepository: AuthRepository,
    provider: ResourceProvider,
    appManager: AppManager,
    settings: CommunitySettings
) : ViewModel()
