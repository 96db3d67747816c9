package com.garnolio.icommunity.presentation.ui.tap2meet.tabs_view

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import manager.AppManager
import tap2meet.Tap2MeetRepository

/**
 * The view model of the tap2 meet tabs screen, built by the DI with what the screen needs.
 */
class Tap2MeetTabsViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    utils: UserUtils,
    tap2MeetRepository: Tap2MeetRepository,
    appManager: AppManager
) : ViewModel()
