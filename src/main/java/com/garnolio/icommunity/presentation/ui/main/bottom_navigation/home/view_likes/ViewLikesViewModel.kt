package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.view_likes

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import posts.PostsRepository

/**
 * The view model of the view likes screen, built by the DI with what the screen needs.
 */
class ViewLikesViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    postsRepository: PostsRepository
) : ViewModel()
