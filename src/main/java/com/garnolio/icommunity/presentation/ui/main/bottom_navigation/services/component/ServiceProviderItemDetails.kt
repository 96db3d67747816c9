/*
 * Renders one service request as a read-only details card inside a full-width SolidCard. It fills
 * a single column with label/value rows: the category name picked by language, then schedule,
 * unit, status, requested date, time range, the author's phone, the description and, for some
 * statuses, a read-only rating. Each label comes from a string resource, and each value is read
 * straight from the OpenAndCloseServicePostsItem or from the schedule and requestedDate arguments.
 * Rows whose value is null or empty are either hidden or shown with a blank value, depending on
 * the row. The function keeps no state, so it shows whatever values the caller passes on each
 * recomposition.
 */
package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.garnolio.icommunity.domain.service.open_close.OpenAndCloseServicePostsItem
import com.garnolio.icommunity.presentation.components.card.SolidCard
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.icommunity.presentation.dialog.rate_dialog.ComposeRateView
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services.ServiceStatus
import colors.AppColors
import dimens.AppDimens
import dimens.appDimens
import com.garnolio.mabanyEdris.R

@Composable
fun ServiceProviderItemDetails(
    service: OpenAndCloseServicePostsItem,
    type: ServiceStatus,
    lang : String,
    schedule : String?,
    requestedDate: String?
) {

    // Dimensions are resolved from within the composition. Vertical gaps come from the spacing
    // set, and the horizontal inset of the card content comes from the padding set.
    val appDimens: AppDimens = appDimens()

    val space = appDimens.spacing


    // The card holds one Row with start and end padding, and that Row holds the single full-width
    // Column that stacks every field top to bottom, aligned to the start.
    SolidCard(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = appDimens.padding.medium,
                    end = appDimens.padding.medium
                )
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Spacer(modifier = Modifier.height(space.medium))
                // Only the exact string "en" selects the default name. Any other lang value
                // prefers the Arabic name and falls back to the default one. For example, with
                // lang "fr", categoryNameAr null and categoryName "Plumbing", the result is
                // "Plumbing". If both names are null, the text is empty.
                val newName: String = if(lang == "en") {
                    service.categoryName ?: ""
                } else {
                    service.categoryNameAr ?: service.categoryName ?: ""
                }
                Body2(
                    modifier = Modifier.fillMaxWidth(),
                    text = newName,
                    color = AppColors.textPrimary,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )

                Spacer(modifier = Modifier.height(space.medium))
                // Both texts use wrapContentWidth, so the value sits directly after its label
                // rather than being pushed to the far edge.
                Row(modifier = Modifier.fillMaxWidth()) {
                    Body3(
                        modifier = Modifier.wrapContentWidth(),
                        text = stringResource(R.string.services_schedule),
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Start
                    )
                    // When schedule is null or empty, only the label is drawn. The value is set in
                    // Normal weight, while its label is Light.
                    if(!schedule.isNullOrEmpty()){
                        Body3(
                            modifier = Modifier.wrapContentWidth(),
                            text = schedule,
                            color = AppColors.textPrimary,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start
                        )
                    }
                }

                Spacer(modifier = Modifier.height(space.medium))
                Row(modifier = Modifier.fillMaxWidth()) {
                    Body3(
                        modifier = Modifier.wrapContentWidth(),
                        text = stringResource(R.string.services_unit),
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Start
                    )
                    // A null unit or a null unitName both become an empty string, so the label row
                    // is still shown with a blank value.
                    Body3(
                        modifier = Modifier.wrapContentWidth(),
                        text = service.unit?.unitName.orEmpty(),
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Start
                    )
                }

                // The gaps between the lower rows are a third of the medium spacing. For example,
                // a medium spacing of 12.dp gives 4.dp.
                Spacer(modifier = Modifier.height(space.medium / 3f))
                Row(modifier = Modifier.fillMaxWidth()) {
                    Body3(
                        modifier = Modifier.wrapContentWidth(),
                        text = stringResource(R.string.services_status),
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Start
                    )
                    // Open and InProgress both map to the in-progress text. Every other status maps
                    // to the closed text.
                    val status = if (type == ServiceStatus.Open || type == ServiceStatus.InProgress)R.string.services_status_in_progress else R.string.services_status_closed
                    // Only the status value uses the statusText colour; every other text in the
                    // card uses textPrimary.
                    Body3(
                        modifier = Modifier.wrapContentWidth(),
                        text = stringResource(status),
                        color = AppColors.statusText,
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Start
                    )
                }
                // This Box has no content, so the padding on all sides makes it take up twice that
                // padding in height, which is two thirds of the medium spacing.
                Box(modifier = Modifier.padding(space.medium / 3f))

                // Only null hides this row. An empty string still shows the label with a blank
                // value, unlike schedule, which is also hidden when empty.
                if(requestedDate!=null){
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Body3(
                            modifier = Modifier.wrapContentWidth(),
                            text = stringResource(R.string.services_requested_date),
                            color = AppColors.textPrimary,
                            fontWeight = FontWeight.Light,
                            textAlign = TextAlign.Start
                        )
                        Body3(
                            modifier = Modifier.wrapContentWidth(),
                            text =requestedDate,
                            color = AppColors.textPrimary,
                            fontWeight = FontWeight.Light,
                            textAlign = TextAlign.Start
                        )
                    }
                }

                Spacer(modifier = Modifier.height(space.medium / 3f))
                Row(modifier = Modifier.fillMaxWidth()) {
                    Body3(
                        modifier = Modifier.wrapContentWidth(),
                        text = stringResource(R.string.services_time_range),
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Start
                    )
                    // A null timeRange is shown as an empty value next to its label.
                    Body3(
                        modifier = Modifier.wrapContentWidth(),
                        text =service.timeRange.orEmpty(),
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Start
                    )
                }

                Spacer(modifier = Modifier.height(space.medium / 3f))
                Row(modifier = Modifier.fillMaxWidth()) {
                    Body3(
                        modifier = Modifier.wrapContentWidth(),
                        text = stringResource(R.string.services_delivery_details_phone),
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Start
                    )
                    // Only the first entry of the author's mobile list is shown. A null author, a
                    // null list or an empty list all give an empty string through firstOrNull and
                    // orEmpty.
                    Body3(
                        modifier = Modifier.wrapContentWidth(),
                        text =service.author?.mobile?.firstOrNull().orEmpty(),
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.Light,
                        textAlign = TextAlign.Start
                    )
                }
                Box(modifier = Modifier.padding(space.medium / 3f))

                // A null or empty description drops both this row and the spacer after it, so no
                // extra gap is left behind.
                if(!service.description.isNullOrEmpty()){
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Body3(
                            modifier = Modifier.wrapContentWidth(),
                            text = stringResource(R.string.services_delivery_details_request_extra_details),
                            color = AppColors.textPrimary,
                            fontWeight = FontWeight.Light,
                            textAlign = TextAlign.Start
                        )
                        Body3(
                            modifier = Modifier.wrapContentWidth(),
                            text = service.description,
                            color = AppColors.textPrimary,
                            fontWeight = FontWeight.Light,
                            textAlign = TextAlign.Start
                        )
                    }
                    Spacer(modifier = Modifier.height(space.medium / 3f))
                }
                // The rating is shown only for the Rated and Pending statuses. Any other status
                // skips it, even if the service carries a rate.
                if(type == ServiceStatus.Rated || type == ServiceStatus.Pending) {
                    // A rate of 0 or -1 draws no stars. A null rate passes this check, because
                    // null is not equal to either value, but the let below then skips it. For
                    // example, a rate of 4 shows four stars, while 0, -1 and null show nothing.
                    if (service.rate != 0 && service.rate != -1) {
                        // The rate is converted to Int before it is passed to ComposeRateView.
                        service.rate?.toInt()?.let {
                            // The card only shows the rating given, so the callback is empty.
                            ComposeRateView(
                                rate = it,
                                isEditable = false
                            ) {}
                        }
                    }
                }
                // This empty padded Box gives the bottom margin inside the card, matching the gap
                // used between the middle rows.
                Box(modifier = Modifier.padding(space.medium / 3f))
            }
        }
    }
}
