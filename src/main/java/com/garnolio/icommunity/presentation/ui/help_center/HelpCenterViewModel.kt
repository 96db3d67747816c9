package com.garnolio.icommunity.presentation.ui.help_center

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import auth.AuthRepository
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import communityinfo.CommunityInfoRepository
import manager.AppManager

/**
 * The view model of the help center screen, built by the DI with what the screen needs.
 */
class HelpCenterViewModel(
    authRepository: AuthRepository,
    communityInfoRepository: CommunityInfoRepository,
    provider: ResourceProvider,
    helper: PreferenceHelper,
    appManager: AppManager,
    savedStateHandle: SavedStateHandle
) : ViewModel()
