package com.garnolio.icommunity.presentation.common.activities.valu_Installments.installment_plans

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.FinancialBlockSettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import installments.InstallmentsRepository

/**
 * The view model of the installment plans screen, built by the DI with what the screen needs.
 */
class InstallmentPlansViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    settings: CommunitySettings,
    settings1: FinancialBlockSettings,
    installmentsRepository: InstallmentsRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel()
