package com.garnolio.icommunity.presentation.ui.authentication.add_family_member

import androidx.lifecycle.ViewModel
import auth.AuthRepository
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager

/**
 * The view model of the add family member screen, built by the DI with what the screen needs.
 */
class AddFamilyMemberViewModel(
    helper: PreferenceHelper,
    authRepository: AuthRepository,
    provider: ResourceProvider,
    appManager: AppManager
) : ViewModel()
