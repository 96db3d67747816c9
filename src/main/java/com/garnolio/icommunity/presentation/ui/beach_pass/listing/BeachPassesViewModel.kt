package com.garnolio.icommunity.presentation.ui.beach_pass.listing

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager
import user.UserRepository

/**
 * The view model of the beach passes screen, built by the DI with what the screen needs.
 */
class BeachPassesViewModel(
    helper: PreferenceHelper,
    userRepository: UserRepository,
    provider: ResourceProvider,
    appManager: AppManager
) : ViewModel()
