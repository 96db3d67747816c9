package com.garnolio.icommunity.presentation.ui.manage_properties.listing

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.repository.profile.ProfileRepository

/**
 * The view model of the manage properties screen, built by the DI with what the screen needs.
 */
class ManagePropertiesViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    repository: ProfileRepository
) : ViewModel()
