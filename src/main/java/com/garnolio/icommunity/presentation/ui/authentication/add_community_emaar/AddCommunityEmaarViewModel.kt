package com.garnolio.icommunity.presentation.ui.authentication.add_community_emaar

import androidx.lifecycle.ViewModel
import auth.AuthRepository
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider

/**
 * The view model of the add community emaar screen, built by the DI with what the screen needs.
 */
class AddCommunityEmaarViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    authRepository: AuthRepository
) : ViewModel()
