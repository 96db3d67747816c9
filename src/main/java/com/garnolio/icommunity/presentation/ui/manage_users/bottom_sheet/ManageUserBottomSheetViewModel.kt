package com.garnolio.icommunity.presentation.ui.manage_users.bottom_sheet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider

/**
 * The view model of the manage user bottom sheet screen, built by the DI with what the screen needs.
 */
class ManageUserBottomSheetViewModel(
    savedStateHandle: SavedStateHandle,
    settings: CommunitySettings,
    helper: PreferenceHelper,
    provider: ResourceProvider
) : ViewModel()
