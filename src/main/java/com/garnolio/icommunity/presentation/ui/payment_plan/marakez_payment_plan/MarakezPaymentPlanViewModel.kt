package com.garnolio.icommunity.presentation.ui.payment_plan.marakez_payment_plan

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import manager.AppManager
import paymentplan.PaymentPlanRepository

/**
 * The view model of the marakez payment plan screen, built by the DI with what the screen needs.
 */
class MarakezPaymentPlanViewModel(
    helper: PreferenceHelper,
    savedStateHandle: SavedStateHandle,
    provider: ResourceProvider,
    appManager: AppManager,
    utils: UserUtils,
    paymentPlanRepository: PaymentPlanRepository
) : ViewModel()
