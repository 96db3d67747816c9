package com.garnolio.icommunity.presentation.ui.public_area_emaar.home

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import publicarea.PublicAreaRepository

/**
 * The view model of the public area home screen, built by the DI with what the screen needs.
 */
class PublicAreaHomeViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    publicAreaRepository: PublicAreaRepository
) : ViewModel()
