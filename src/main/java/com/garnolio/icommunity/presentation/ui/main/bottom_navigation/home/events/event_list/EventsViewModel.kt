package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.events.event_list

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import posts.PostsRepository
import settings.SettingsRepository

/**
 * The view model of the events screen, built by the DI with what the screen needs.
 */
class EventsViewModel(
    helper: PreferenceHelper,
    postsRepository: PostsRepository,
    provider: ResourceProvider,
    settingsRepository: SettingsRepository
) : ViewModel()
