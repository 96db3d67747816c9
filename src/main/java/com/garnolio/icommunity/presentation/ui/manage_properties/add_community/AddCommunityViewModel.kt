package com.garnolio.icommunity.presentation.ui.manage_properties.add_community

import androidx.lifecycle.ViewModel
import auth.AuthRepository
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import community.CommunityRepository
import user.UserRepository

/**
 * The view model of the add community screen, built by the DI with what the screen needs.
 */
class AddCommunityViewModel(
    helper: PreferenceHelper,
    userRepository: UserRepository,
    authRepository: AuthRepository,
    communityRepository: CommunityRepository,
    provider: ResourceProvider
) : ViewModel()
