package com.garnolio.icommunity.presentation.ui.services

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.DeliveryScheduleManager
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager
import services.ServicesRepository
import settings.SettingsRepository

/**
 * The view model of the services screen, built by the DI with what the screen needs.
 */
class ServicesViewModel(
    context: Context,
    helper: PreferenceHelper,
    servicesRepository: ServicesRepository,
    settingsRepository: SettingsRepository,
    provider: ResourceProvider,
    savedStateHandle: SavedStateHandle,
    manager: DeliveryScheduleManager,
    appManager: AppManager
) : ViewModel()
