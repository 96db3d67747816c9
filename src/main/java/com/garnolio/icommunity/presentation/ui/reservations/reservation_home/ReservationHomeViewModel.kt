package com.garnolio.icommunity.presentation.ui.reservations.reservation_home

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.FinancialBlockSettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import reservations.ReservationsRepository

/**
 * The view model of the reservation home screen, built by the DI with what the screen needs.
 */
class ReservationHomeViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    utils: UserUtils,
    settings: CommunitySettings,
    financialBlockSettings: FinancialBlockSettings,
    reservationsRepository: ReservationsRepository
) : ViewModel()
