package com.garnolio.icommunity.presentation.ui.payment_plan.property_payment_plan

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager
import paymentplan.PaymentPlanRepository
import settings.SettingsRepository

/**
 * The view model of the property payment plan screen, built by the DI with what the screen needs.
 */
class PropertyPaymentPlanViewModel(
    helper: PreferenceHelper,
    savedStateHandle: SavedStateHandle,
    provider: ResourceProvider,
    appManager: AppManager,
    paymentPlanRepository: PaymentPlanRepository,
    settingsRepository: SettingsRepository
) : ViewModel()
