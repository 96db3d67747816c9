package com.garnolio.icommunity.presentation.ui.violations.emaar_listings

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import violations.ViolationsRepository

/**
 * The view model of the emaar violations listing screen, built by the DI with what the screen needs.
 */
class EmaarViolationsListingViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    utils: UserUtils,
    violationsRepository: ViolationsRepository
) : ViewModel()
