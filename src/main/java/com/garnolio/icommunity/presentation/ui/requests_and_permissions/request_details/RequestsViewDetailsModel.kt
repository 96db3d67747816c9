package com.garnolio.icommunity.presentation.ui.requests_and_permissions.request_details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager
import posts.PostsRepository
import requestdetails.RequestDetailsSettings
import requests.RequestsRepository
import settings.SettingsRepository

/**
 * The view model of the requests view details model screen, built by the DI with what the screen needs.
 */
class RequestsViewDetailsModel(
    helper: PreferenceHelper,
    requestsRepository: RequestsRepository,
    postsRepository: PostsRepository,
    requestDetailsSettings: RequestDetailsSettings,
    settingsRepository: SettingsRepository,
    provider: ResourceProvider,
    savedStateHandle: SavedStateHandle,
    appManager: AppManager
) : ViewModel()
