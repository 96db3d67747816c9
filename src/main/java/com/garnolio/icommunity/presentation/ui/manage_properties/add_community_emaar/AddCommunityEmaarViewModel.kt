package com.garnolio.icommunity.presentation.ui.manage_properties.add_community_emaar

import androidx.lifecycle.ViewModel
import auth.AuthRepository
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.repository.profile.ProfileRepository
import user.UserRepository

/**
 * The view model of the add community emaar screen, built by the DI with what the screen needs.
 */
class AddCommunityEmaarViewModel(
    helper: PreferenceHelper,
    userRepository: UserRepository,
    repository: ProfileRepository,
    authRepository: AuthRepository,
    provider: ResourceProvider
) : ViewModel()
