package com.garnolio.icommunity.presentation.ui.complaints

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.FinancialBlockSettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import complaints.ComplaintsRepository
import manager.AppManager
import posts.PostsRepository
import settings.SettingsRepository

/**
 * The view model of the complaints screen, built by the DI with what the screen needs.
 */
class ComplaintsViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    complaintsRepository: ComplaintsRepository,
    postsRepository: PostsRepository,
    settingsRepository: SettingsRepository,
    settings: FinancialBlockSettings,
    savedStateHandle: SavedStateHandle,
    utils: UserUtils,
    appManager: AppManager
) : ViewModel()
