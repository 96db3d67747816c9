package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.FinancialBlockSettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import manager.AppManager
import posts.PostsRepository
import servicelist.ServicesSettings
import services.ServicesRepository
import settings.SettingsRepository

/**
 * The view model of the services screen, built by the DI with what the screen needs.
 */
class ServicesViewModel(
    helper: PreferenceHelper,
    utils: UserUtils,
    provider: ResourceProvider,
    servicesRepository: ServicesRepository,
    postsRepository: PostsRepository,
    servicesSettings: ServicesSettings,
    settingsRepository1: SettingsRepository,
    savedStateHandle: SavedStateHandle,
    settings: FinancialBlockSettings,
    appManager: AppManager
) : ViewModel()
