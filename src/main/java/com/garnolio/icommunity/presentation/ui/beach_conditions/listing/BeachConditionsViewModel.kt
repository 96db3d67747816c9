package com.garnolio.icommunity.presentation.ui.beach_conditions.listing

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import communityinfo.CommunityInfoRepository
import manager.AppManager

/**
 * The view model of the beach conditions screen, built by the DI with what the screen needs.
 */
class BeachConditionsViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    communityInfoRepository: CommunityInfoRepository,
    appManager: AppManager
) : ViewModel()
