package com.garnolio.icommunity.presentation.ui.profile.change_password

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.DataStoreKeyValueStorage
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.repository.profile.ProfileRepository

/**
 * The view model of the change password screen, built by the DI with what the screen needs.
 */
class ChangePasswordViewModel(
    helper: PreferenceHelper,
    repository: ProfileRepository,
    provider: ResourceProvider,
    storage: DataStoreKeyValueStorage
) : ViewModel()
