package com.garnolio.icommunity.presentation.ui.main.community.communitySwitch

import androidx.lifecycle.ViewModel
import auth.AuthRepository
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider

/**
 * The view model of the community switch screen, built by the DI with what the screen needs.
 */
class CommunitySwitchViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    authRepository: AuthRepository
) : ViewModel()
