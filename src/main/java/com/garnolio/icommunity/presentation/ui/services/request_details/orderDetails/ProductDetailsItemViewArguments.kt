/*
 * Maps the argument names of the order details screen one to one onto the parameters of
 * ProductDetailsItemView.
 */
package com.garnolio.icommunity.presentation.ui.services.request_details.orderDetails

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garnolio.icommunity.domain.service.open_close.OpenAndCloseServicePostsItem
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services.ServiceStatus

/**
 * The order details view under the names the order details screen gives its arguments: the
 * order, its state, the app's language code and the request and planned dates as text.
 */
@Composable
fun ProductDetailsItemView(
    serviceItemData: OpenAndCloseServicePostsItem,
    serviceStatus: ServiceStatus,
    appLang: String,
    requestTime: String,
    plannedDate: String,
    modifier: Modifier = Modifier
) {
    // The modifier goes on a wrapping Box because the inner view takes no modifier in this call.
    Box(modifier) {
        // The named arguments match the other overload's parameters, not this function's, so this
        // call goes to that overload and does not recurse.
        ProductDetailsItemView(
            service = serviceItemData,
            type = serviceStatus,
            lang = appLang,
            formattedRequestDate = requestTime,
            formattedPlannedDate = plannedDate
        )
    }
}
