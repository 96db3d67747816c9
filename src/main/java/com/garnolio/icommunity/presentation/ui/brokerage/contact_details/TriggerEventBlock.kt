/*
 * Maps one screen event to a view model call: only AddNewRentState with a non-null request reaches
 * addNewRent, and anything else does nothing.
 */
package com.garnolio.icommunity.presentation.ui.brokerage.contact_details

import app.brokerage.BrokerageState
import com.garnolio.icommunity.network.request.brokerage.AddUnitDetailsRequestModel

internal class TriggerEventBlock(
    private val event: BrokerageState,
    private val request: AddUnitDetailsRequestModel?,
    private val viewModel: ContactDetailsViewModel
) {
    suspend operator fun invoke() {

        if (event == BrokerageState.AddNewRentState.INSTANCE)
            request?.let { viewModel.addNewRent(it) }
    }
}
