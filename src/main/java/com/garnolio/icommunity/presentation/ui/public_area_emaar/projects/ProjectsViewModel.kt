package com.garnolio.icommunity.presentation.ui.public_area_emaar.projects

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider

/**
 * The view model of the projects screen, built by the DI with what the screen needs.
 */
class ProjectsViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel()
