package com.garnolio.icommunity.presentation.ui.manage_users.delegates

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import user.UserRepository

/**
 * The view model of the delegate screen, built by the DI with what the screen needs.
 */
class DelegateViewModel(
    helper: PreferenceHelper,
    userRepository: UserRepository,
    provider: ResourceProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel()
