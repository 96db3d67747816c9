package com.garnolio.icommunity.presentation.ui.profile.profile_view

import androidx.lifecycle.ViewModel
import auth.AuthRepository
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.repository.profile.ProfileRepository
import manager.AppManager

/**
 * The view model of the profile screen, built by the DI with what the screen needs.
 */
class ProfileViewModel(
    helper: PreferenceHelper,
    repository: ProfileRepository,
    authRepository: AuthRepository,
    provider: ResourceProvider,
    appManager: AppManager
) : ViewModel()
