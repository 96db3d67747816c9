package com.garnolio.icommunity.presentation.ui.utilities.categories

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils
import user.UserRepository
import utilities.UtilitiesRepository

/**
 * The view model of the utilities categories screen, built by the DI with what the screen needs.
 */
class UtilitiesCategoriesViewModel(
    helper: PreferenceHelper,
    userRepository: UserRepository,
    utilitiesRepository: UtilitiesRepository,
    provider: ResourceProvider,
    utils: UserUtils
) : ViewModel()
