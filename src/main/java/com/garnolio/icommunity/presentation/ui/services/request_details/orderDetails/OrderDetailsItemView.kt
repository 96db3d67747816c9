/*
 * Renders the scrollable details of one service request: a provider header from
 * ServiceProviderItemDetails, a two-column table of ordered items with their quantity and price,
 * and, for some statuses, a final-price row. Everything sits in one LazyColumn. The header and the
 * column titles are single items, each ordered item becomes its own lazy row, and the final price
 * is one trailing item. The caller supplies the status, language and already formatted dates, and
 * the language and dates are only passed through to the header.
 */
package com.garnolio.icommunity.presentation.ui.services.request_details.orderDetails

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.garnolio.icommunity.domain.service.open_close.OpenAndCloseServicePostsItem
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services.ServiceStatus
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services.component.ServiceProviderItemDetails
import com.garnolio.mabanyEdris.R
import androidx.compose.material.Divider
import colors.AppColors
import dimens.appDimens

/**
 * Holds no state of its own; every value shown comes from the parameters.
 */
@Composable
fun ProductDetailsItemView(
    service: OpenAndCloseServicePostsItem,
    type: ServiceStatus,
    lang: String,
    formattedRequestDate: String,
    formattedPlannedDate: String
) {

    // Only spacing.medium is used, mostly doubled, so changing that one value rescales every gap
    // and inset in this view.
    val dimens = appDimens()
    // This horizontal padding stacks with the Row padding below. Table rows therefore sit 4 ×
    // medium in from the outer edge, while the header and dividers sit at 2 × medium; with medium
    // at 8dp that is 32dp versus 16dp.
    LazyColumn(
        modifier = Modifier.padding(
            start = 2 * dimens.spacing.medium,
            top = 0.dp,
            end = 2 * dimens.spacing.medium,
            bottom = 0.dp
        )
    ) {
        item {
            ServiceProviderItemDetails(service, type, lang, formattedPlannedDate, formattedRequestDate)
            Divider(
                Modifier.padding(vertical = dimens.spacing.medium),
                thickness = 1.5f.dp
            )
        }

        item {
            // Table header: summary and estimated price
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 2 * dimens.spacing.medium,
                        end = 2 * dimens.spacing.medium
                    )
            ) {
                // Weights 1 and 0.5 split the row width two to one after padding, so 300dp gives
                // the summary 200dp and the price 100dp. Item rows and the final-price row use the
                // same weights so their columns line up under these titles.
                Body2(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.services_view_order_detail_summary),
                    color = AppColors.BodyText,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
                Body2(
                    modifier = Modifier.weight(0.5f),
                    text = stringResource(R.string.services_view_order_detail_est_price),
                    color = AppColors.BodyText,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End
                )
            }
            Divider(
                Modifier.padding(vertical = dimens.spacing.medium),
                thickness = 2f.dp
            )
        }

        // When items is null, neither the item rows nor the trailing final-price item are added,
        // so the list ends after the column titles. An empty list still adds the final-price item.
        service.items?.let { items ->
            itemsIndexed(items) { _, item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 2 * dimens.spacing.medium,
                            end = 2 * dimens.spacing.medium
                        )
                ) {
                    Body3(
                        modifier = Modifier.weight(1f),
                        text = item.name.toString(),
                        maxLines = 4,
                        color = AppColors.BodyText,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                    // Shows quantity, then price, so quantity 2 and price 50 give " (x2) 50".
                    // maxLines 4 caps how tall a long entry can make its row.
                    Body3(
                        modifier = Modifier.weight(0.5f),
                        text = " (x${item.quantity}) ${item.price}",
                        maxLines = 4,
                        color = AppColors.BodyText,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.End
                    )
                }
                // Padding on all four sides gives the spacer a height of twice medium, which
                // separates consecutive item rows.
                Spacer(
                    modifier = Modifier.padding(dimens.spacing.medium)
                )
            }
            item {
                Spacer(modifier = Modifier.padding(dimens.spacing.medium))
                // && binds tighter than ||, so Completed always shows this row, while InProgress
                // shows it only when finalPrice is non-null. Every other status shows just the
                // leading spacer.
                if (type == ServiceStatus.Completed || type == ServiceStatus.InProgress && service.finalPrice != null) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 2 * dimens.spacing.medium,
                                end = 2 * dimens.spacing.medium
                            )
                    ) {
                        Body2(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            text = stringResource(R.string.services_view_order_detail_final_price),
                            color = AppColors.BodyText,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start
                        )
                        // The currency label comes from a string resource and is appended after
                        // the price value with a space between them.
                        Body2(
                            modifier = Modifier.weight(0.5f),
                            text = "${service.finalPrice} ${stringResource(R.string.EGP)}",
                            color = AppColors.BodyText,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start
                        )
                    }
                    Spacer(modifier = Modifier.padding(dimens.spacing.medium))
                }
            }
        }
    }
}
