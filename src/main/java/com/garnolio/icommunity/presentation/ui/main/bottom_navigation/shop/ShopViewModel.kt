package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.shop

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider

/**
 * The view model of the shop screen, built by the DI with what the screen needs.
 */
class ShopViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider
) : ViewModel()
