package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.post_create

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import posts.PostsRepository

/**
 * The view model of the post create screen, built by the DI with what the screen needs.
 */
class PostCreateViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    postsRepository: PostsRepository
) : ViewModel()
