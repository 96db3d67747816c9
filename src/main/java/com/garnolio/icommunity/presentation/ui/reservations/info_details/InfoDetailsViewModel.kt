package com.garnolio.icommunity.presentation.ui.reservations.info_details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import reservations.ReservationsRepository

/**
 * The view model of the info details screen, built by the DI with what the screen needs.
 */
class InfoDetailsViewModel(
    provider: ResourceProvider,
    savedStateHandle: SavedStateHandle,
    helper: PreferenceHelper,
    reservationsRepository: ReservationsRepository
) : ViewModel()
