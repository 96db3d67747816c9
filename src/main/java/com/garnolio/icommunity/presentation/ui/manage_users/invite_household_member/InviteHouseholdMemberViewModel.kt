package com.garnolio.icommunity.presentation.ui.manage_users.invite_household_member

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager
import user.UserRepository

/**
 * The view model of the invite household member screen, built by the DI with what the screen needs.
 */
class InviteHouseholdMemberViewModel(
    helper: PreferenceHelper,
    userRepository: UserRepository,
    provider: ResourceProvider,
    savedStateHandle: SavedStateHandle,
    appManager: AppManager
) : ViewModel()
