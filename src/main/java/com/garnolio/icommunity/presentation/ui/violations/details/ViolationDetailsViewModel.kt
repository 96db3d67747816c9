package com.garnolio.icommunity.presentation.ui.violations.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import manager.AppManager
import violations.ViolationsRepository

/**
 * The view model of the violation details screen, built by the DI with what the screen needs.
 */
class ViolationDetailsViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    violationsRepository: ViolationsRepository,
    savedStateHandle: SavedStateHandle,
    appManager: AppManager,
    utils: UserUtils
) : ViewModel()
