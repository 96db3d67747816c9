package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.post_details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager
import posts.PostsRepository

/**
 * The view model of the post details screen, built by the DI with what the screen needs.
 */
class PostDetailsViewModel(
    helper: PreferenceHelper,
    postsRepository: PostsRepository,
    savedStateHandle: SavedStateHandle,
    provider: ResourceProvider,
    settings: CommunitySettings,
    appManager: AppManager
) : ViewModel()
