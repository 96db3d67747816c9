package com.garnolio.icommunity.presentation.ui.gate_pass.listing

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager
import user.UserRepository

/**
 * The view model of the gate passes screen, built by the DI with what the screen needs.
 */
class GatePassesViewModel(
    helper: PreferenceHelper,
    userRepository: UserRepository,
    provider: ResourceProvider,
    appManager: AppManager
) : ViewModel()
