package com.garnolio.icommunity.presentation.ui.reservations.schedule_details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import reservations.ReservationsRepository
import settings.SettingsRepository

/**
 * The view model of the reservation screen, built by the DI with what the screen needs.
 */
class ReservationViewModel(
    provider: ResourceProvider,
    savedStateHandle: SavedStateHandle,
    helper: PreferenceHelper,
    reservationsRepository: ReservationsRepository,
    settingsRepository: SettingsRepository
) : ViewModel()
