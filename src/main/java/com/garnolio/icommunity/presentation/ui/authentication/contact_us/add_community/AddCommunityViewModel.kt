package com.garnolio.icommunity.presentation.ui.authentication.contact_us.add_community

import androidx.lifecycle.ViewModel
import auth.AuthRepository
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager

/**
 * The view model of the add community screen, built by the DI with what the screen needs.
 */
class AddCommunityViewModel(
    appManager: AppManager,
    helper: PreferenceHelper,
    provider: ResourceProvider,
    authRepository: AuthRepository
) : ViewModel()
