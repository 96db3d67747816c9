package com.garnolio.icommunity.presentation.ui.payment_plan.dorra_payment_plan

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import manager.AppManager
import paymentplan.PaymentPlanRepository

/**
 * The view model of the dorra payment plan screen, built by the DI with what the screen needs.
 */
class DorraPaymentPlanViewModel(
    helper: PreferenceHelper,
    savedStateHandle: SavedStateHandle,
    provider: ResourceProvider,
    appManager: AppManager,
    utils: UserUtils,
    paymentPlanRepository: PaymentPlanRepository
) : ViewModel()
