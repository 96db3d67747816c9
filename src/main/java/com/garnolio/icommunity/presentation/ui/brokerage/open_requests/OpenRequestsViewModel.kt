package com.garnolio.icommunity.presentation.ui.brokerage.open_requests

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import brokerage.BrokerageRepository
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider

/**
 * The view model of the open requests screen, built by the DI with what the screen needs.
 */
class OpenRequestsViewModel(
    helper: PreferenceHelper,
    savedStateHandle: SavedStateHandle,
    provider: ResourceProvider,
    brokerageRepository: BrokerageRepository
) : ViewModel()
