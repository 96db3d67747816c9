package com.garnolio.icommunity.presentation.ui.community_info.community_info

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import communityinfo.CommunityInfoRepository

/**
 * The view model of the community info screen, built by the DI with what the screen needs.
 */
class CommunityInfoViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    communityInfoRepository: CommunityInfoRepository,
    settings: CommunitySettings
) : ViewModel()
