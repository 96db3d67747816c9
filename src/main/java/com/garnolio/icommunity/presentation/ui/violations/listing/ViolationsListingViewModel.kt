package com.garnolio.icommunity.presentation.ui.violations.listing

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import manager.AppManager
import violations.ViolationsRepository

/**
 * The view model of the violations listing screen, built by the DI with what the screen needs.
 */
class ViolationsListingViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    violationsRepository: ViolationsRepository,
    appManager: AppManager,
    utils: UserUtils
) : ViewModel()
