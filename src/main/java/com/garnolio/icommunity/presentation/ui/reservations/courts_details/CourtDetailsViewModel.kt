package com.garnolio.icommunity.presentation.ui.reservations.courts_details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import reservations.ReservationsRepository
import settings.SettingsRepository
import user.UserRepository

/**
 * The view model of the court details screen, built by the DI with what the screen needs.
 */
class CourtDetailsViewModel(
    provider: ResourceProvider,
    savedStateHandle: SavedStateHandle,
    helper: PreferenceHelper,
    reservationsRepository: ReservationsRepository,
    userRepository: UserRepository,
    settingsRepository: SettingsRepository
) : ViewModel()
