package com.garnolio.icommunity.presentation.ui.brokerage.plan_types

import androidx.lifecycle.ViewModel
import brokerage.BrokerageRepository
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider

/**
 * The view model of the plan types screen, built by the DI with what the screen needs.
 */
class PlanTypesViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    brokerageRepository: BrokerageRepository
) : ViewModel()
