package com.garnolio.icommunity.presentation.ui.authentication.login

import androidx.lifecycle.ViewModel
import auth.AuthRepository
import com.garnolio.icommunity.manager.local.DataStoreKeyValueStorage
import com.garnolio.icommunity.manager.local.EncryptionProvider
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import manager.AppManager

/**
 * The view model of the login screen, built by the DI with what the screen needs.
 */
class LoginViewModel(
    helper: PreferenceHelper,
    authRepository: AuthRepository,
    provider: ResourceProvider,
    appManager: AppManager,
    encryptionProvider: EncryptionProvider,
    storage: DataStoreKeyValueStorage
) : ViewModel()
