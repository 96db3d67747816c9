package com.garnolio.icommunity.presentation.ui.tap2meet.confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import community.CommunityRepository
import tap2meet.Tap2MeetRepository

/**
 * The view model of the confirmation screen, built by the DI with what the screen needs.
 */
class ConfirmationViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    communityRepository: CommunityRepository,
    tap2MeetRepository: Tap2MeetRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel()
