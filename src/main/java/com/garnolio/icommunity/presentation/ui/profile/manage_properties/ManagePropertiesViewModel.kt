package com.garnolio.icommunity.presentation.ui.profile.manage_properties

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.repository.profile.ProfileRepository

/**
 * The view model of the manage properties screen, built by the DI with what the screen needs.
 */
class ManagePropertiesViewModel(
    helper: PreferenceHelper,
    repository: ProfileRepository,
    savedStateHandle: SavedStateHandle,
    provider: ResourceProvider
) : ViewModel()
