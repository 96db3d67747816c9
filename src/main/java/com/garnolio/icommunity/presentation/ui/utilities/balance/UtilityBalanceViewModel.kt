package com.garnolio.icommunity.presentation.ui.utilities.balance

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import bills.BillsRepository
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import utilities.UtilitiesRepository

/**
 * The view model of the utility balance screen, built by the DI with what the screen needs.
 */
class UtilityBalanceViewModel(
    helper: PreferenceHelper,
    utilitiesRepository: UtilitiesRepository,
    billsRepository: BillsRepository,
    savedStateHandle: SavedStateHandle,
    provider: ResourceProvider,
    settings: CommunitySettings
) : ViewModel()
