package com.garnolio.icommunity.presentation.ui.violations

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager

/**
 * The view model of the violations screen, built by the DI with what the screen needs.
 */
class ViolationsViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    savedStateHandle: SavedStateHandle,
    appManager: AppManager
) : ViewModel()
