package com.garnolio.icommunity.presentation.ui.authentication.forgot_email

import androidx.lifecycle.ViewModel
import auth.AuthRepository
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import community.CommunityRepository
import manager.AppManager

/**
 * The view model of the forgot email screen, built by the DI with what the screen needs.
 */
class ForgotEmailViewModel(
    helper: PreferenceHelper,
    authRepository: AuthRepository,
    provider: ResourceProvider,
    communityRepository: CommunityRepository,
    appManager: AppManager
) : ViewModel()
