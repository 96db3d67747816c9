package com.garnolio.icommunity.presentation.ui.authentication.contact_us

import androidx.lifecycle.ViewModel
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider

/**
 * The view model of the contact us screen, built by the DI with what the screen needs.
 */
class ContactUsViewModel(
    helper: PreferenceHelper,
    provider: ResourceProvider
) : ViewModel()
