package com.garnolio.icommunity.presentation.ui.main.option_menu.notifications

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import auth.AuthRepository
import com.garnolio.icommunity.manager.local.FinancialBlockSettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager
import notifications.NotificationsRepository
import posts.PostsRepository
import settings.SettingsRepository

/**
 * The view model of the notifications screen, built by the DI with what the screen needs.
 */
class NotificationsViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    notificationsRepository: NotificationsRepository,
    authRepository: AuthRepository,
    postsRepository: PostsRepository,
    settingsRepository: SettingsRepository,
    settings: FinancialBlockSettings,
    savedStateHandle: SavedStateHandle,
    appManager: AppManager
) : ViewModel()
