package com.garnolio.icommunity.presentation.ui.truck_permits.truck_permits_home

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.FinancialBlockSettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import permits.TruckPermitsRepository

/**
 * The view model of the truck permits home screen, built by the DI with what the screen needs.
 */
class TruckPermitsHomeViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    utils: UserUtils,
    settings: CommunitySettings,
    financialBlockSettings: FinancialBlockSettings,
    truckPermitsRepository: TruckPermitsRepository
) : ViewModel()
