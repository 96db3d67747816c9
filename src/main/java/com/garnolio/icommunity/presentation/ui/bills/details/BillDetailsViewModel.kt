package com.garnolio.icommunity.presentation.ui.bills.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import bills.BillsRepository
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager

/**
 * The view model of the bill details screen, built by the DI with what the screen needs.
 */
class BillDetailsViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    billsRepository: BillsRepository,
    appManager: AppManager,
    savedStateHandle: SavedStateHandle,
    settings: CommunitySettings
) : ViewModel()
