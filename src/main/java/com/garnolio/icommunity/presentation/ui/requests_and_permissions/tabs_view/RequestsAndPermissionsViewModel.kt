package com.garnolio.icommunity.presentation.ui.requests_and_permissions.tabs_view

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.FinancialBlockSettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import manager.AppManager
import posts.PostsRepository
import requests.RequestsRepository
import settings.SettingsRepository

/**
 * The view model of the requests and permissions screen, built by the DI with what the screen needs.
 */
class RequestsAndPermissionsViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider,
    utils: UserUtils,
    requestsRepository: RequestsRepository,
    postsRepository: PostsRepository,
    settingsRepository: SettingsRepository,
    settings: FinancialBlockSettings,
    appManager: AppManager
) : ViewModel()
