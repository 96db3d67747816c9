package com.garnolio.icommunity.presentation.ui.truck_permits.create_permit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.FinancialBlockSettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import permits.TruckPermitsRepository
import settings.SettingsRepository

/**
 * The view model of the create permit screen, built by the DI with what the screen needs.
 */
class CreatePermitViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    settings: CommunitySettings,
    financialBlockSettings: FinancialBlockSettings,
    truckPermitsRepository: TruckPermitsRepository,
    settingsRepository: SettingsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel()
