package com.garnolio.icommunity.presentation.ui.utilities.bills

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import utilities.UtilitiesRepository

/**
 * The view model of the utility bills screen, built by the DI with what the screen needs.
 */
class UtilityBillsViewModel(
    helper: PreferenceHelper,
    utilitiesRepository: UtilitiesRepository,
    savedStateHandle: SavedStateHandle,
    provider: ResourceProvider,
    utils: UserUtils
) : ViewModel()
