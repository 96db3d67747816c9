package com.garnolio.icommunity.presentation.ui.identity_badge

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager
import user.UserRepository

/**
 * The view model of the identity badge screen, built by the DI with what the screen needs.
 */
class IdentityBadgeViewModel(
    helper: PreferenceHelper,
    userRepository: UserRepository,
    provider: ResourceProvider,
    appManager: AppManager
) : ViewModel()
