package com.garnolio.icommunity.presentation.common.activities.valu_payment

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider

/**
 * The view model of the valu payment screen, built by the DI with what the screen needs.
 */
class ValuPaymentViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider
) : ViewModel()
