package com.garnolio.icommunity.presentation.ui.main.drawer.maintenance

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import maintenance.MaintenanceRepository

/**
 * The view model of the maintenance screen, built by the DI with what the screen needs.
 */
class MaintenanceViewModel(
    helper: PreferenceHelper,
    maintenanceRepository: MaintenanceRepository,
    provider: ResourceProvider,
    utils: UserUtils
) : ViewModel()
