package com.garnolio.icommunity.presentation.ui.authentication.set_profile_picture

import androidx.lifecycle.ViewModel
import auth.AuthRepository
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager

/**
 * The view model of the set profile picture screen, built by the DI with what the screen needs.
 */
class SetProfilePictureViewModel(
    helper: PreferenceHelper,
    authRepository: AuthRepository,
    provider: ResourceProvider,
    appManager: AppManager
) : ViewModel()
