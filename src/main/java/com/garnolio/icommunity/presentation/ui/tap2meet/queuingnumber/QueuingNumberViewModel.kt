package com.garnolio.icommunity.presentation.ui.tap2meet.queuingnumber

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider

/**
 * The view model of the queuing number screen, built by the DI with what the screen needs.
 */
class QueuingNumberViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel()
