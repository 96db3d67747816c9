package com.garnolio.icommunity.presentation.ui.bills.listing

import androidx.lifecycle.ViewModel
import bills.BillsRepository
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.manager.local.ResourceProvider
import com.garnolio.icommunity.manager.local.UserUtils

/**
 * The view model of the bills listing screen, built by the DI with what the screen needs.
 */
class BillsListingViewModel(
    helper: PreferenceHelper,
    utils: UserUtils,
    provider: ResourceProvider,
    billsRepository: BillsRepository
) : ViewModel()
