package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline.timeline

import androidx.lifecycle.SavedStateHandle
import auth.AuthRepository
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.LimitedProfileSettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline.BaseHomeViewModel
import manager.AppManager
import posts.PostsRepository

/**
 * The view model of the timeline screen, built by the DI with what the screen needs.
 */
class TimelineViewModel(
    helper: PreferenceHelper,
    postsRepository: PostsRepository,
    authRepository: AuthRepository,
    savedStateHandle: SavedStateHandle,
    provider: ResourceProvider,
    settings: CommunitySettings,
    limitedProfileSettings: LimitedProfileSettings,
    appManager: AppManager
) : BaseHomeViewModel(
    helper,
    postsRepository,
    authRepository,
    savedStateHandle,
    provider,
    settings,
    limitedProfileSettings,
    appManager
)
