package com.garnolio.icommunity.presentation.ui.public_area

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import publicarea.PublicAreaRepository

/**
 * The view model of the public area screen, built by the DI with what the screen needs.
 */
class PublicAreaViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    publicAreaRepository: PublicAreaRepository
) : ViewModel()
