/*
 * Renders one service request as a card, with the vendor thumbnail on the left and a text column
 * on the right showing the localized category name, schedule, unit, a status label and, for
 * finished requests, a read-only star rating. The caller supplies the post item, its status, the
 * language code and a preformatted schedule string. The status value drives two things here: which
 * label is shown and whether the rating block appears. Nothing flows back to the caller, since the
 * only callback, the rating one, ignores its argument.
 */
package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.garnolio.icommunity.domain.service.open_close.OpenAndCloseServicePostsItem
import com.garnolio.icommunity.presentation.components.card.SolidCard
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.icommunity.presentation.dialog.rate_dialog.ComposeRateView
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services.ServiceStatus
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services.ServiceStatus.Cancelled
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services.ServiceStatus.Closed
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services.ServiceStatus.Open
import com.garnolio.icommunity.presentation.ui.main.bottom_navigation.services.ServiceStatus.Upcoming
import com.garnolio.icommunity.utils.Language
import com.garnolio.mabanyEdris.R
import dimens.appDimens
import colors.AppColors.statusColor as StatusColor
import colors.AppColors.textPrimary as TextColor

/**
 * Stateless composable: every value shown comes from the parameters or string resources, so a new
 * service or status simply redraws the card.
 */
@Composable
fun ServiceRequestDetailsItem(
    service: OpenAndCloseServicePostsItem,
    type: ServiceStatus,
    lang: String,
    schedule: String?
) {

    // Supplies the padding sizes and the screen width used below to size the thumbnail.
    val dimens = appDimens()
    SolidCard(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = dimens.padding.medium, end = dimens.padding.medium),
        ) {

            // ImageRequest.Builder needs an Android Context, so it is read from the composition
            // here.
            val context = LocalContext.current
            // The resized 160 URL serves as the data and as both cache keys, so the same thumbnail
            // is served from the memory or disk cache. If vendorImages is null the data is null,
            // and Coil shows the error drawable because no fallback is set; that drawable is the
            // same placeholder. The image takes a sixth of the screen width and is cropped into a
            // circle.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(service.vendorImages?.resized_160Url)
                    .crossfade(true)
                    .placeholder(R.drawable.place_holder)
                    .error(R.drawable.place_holder)
                    .diskCacheKey(service.vendorImages?.resized_160Url)
                    .memoryCacheKey(service.vendorImages?.resized_160Url)
                    .memoryCachePolicy(CachePolicy.ENABLED) // Enable memory caching
                    .diskCachePolicy(CachePolicy.ENABLED)  // Enable disk caching
                    .build(),
                contentDescription = stringResource(R.string.content_description, service.categoryName.orEmpty()),
                modifier = Modifier
                    .size(dimens.screenWidth / 6)
                    .align(Alignment.CenterVertically)
                    .clip(CircleShape),
                placeholder = painterResource(id = R.drawable.place_holder),
                contentScale = ContentScale.Crop
            )

            // Padding on a Spacer applies to both sides, so the horizontal gap between image and
            // text is twice the small padding.
            Spacer(modifier = Modifier.padding(dimens.padding.small))

            // Takes 90% of the width left after the image and spacer, not of the whole card.
            Column(
                modifier = Modifier.fillMaxWidth(0.9f),
            ) {

                Spacer(modifier = Modifier.padding(dimens.padding.small))

                val language = Language.ARABIC
                // Only the exact code "en" picks the English name; any other value prefers
                // categoryNameAr, then categoryName, then an empty string. For example, lang "fr"
                // with a null Arabic name still shows the English name.
                Body2(
                    modifier = Modifier,
                    text =
                        if (lang == "en") service.categoryName ?: "" else
                            service.categoryNameAr ?: service.categoryName ?: "",

                    color = TextColor,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                )

                // Half the small padding on each side; with a small padding of 8.dp this gives
                // 4.dp above and below, an 8.dp gap in total.
                Spacer(modifier = Modifier.padding(dimens.padding.small / 2))

                Row {
                    Body3(
                        modifier = Modifier.wrapContentWidth(),
                        text = stringResource(R.string.services_schedule),
                        color = TextColor,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )

                    // The schedule label above is always drawn, but the value is skipped when null
                    // or empty, so the label then stands alone.
                    if (!schedule.isNullOrEmpty()) {
                        Body3(
                            modifier = Modifier.wrapContentWidth(),
                            text = schedule,
                            color = TextColor,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start
                        )
                    }
                }

                Spacer(modifier = Modifier.padding(dimens.padding.small / 2))

                Row {
                    Body3(
                        modifier = Modifier.wrapContentWidth(),
                        text = stringResource(R.string.services_unit),
                        color = TextColor,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )

                    // A null unit or unit name yields an empty string, leaving the unit label with
                    // no value.
                    Body3(
                        modifier = Modifier.wrapContentWidth(),
                        text = service.unit?.unitName.orEmpty(),
                        color = TextColor,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                }

                Row(modifier = Modifier.fillMaxWidth()) {


                    Body3(
                        modifier = Modifier.wrapContentWidth(),
                        text = stringResource(R.string.services_status),
                        color = TextColor,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )




                    val closedCancelText = R.string.services_status_closed
                    val inprogressId = R.string.services_status_in_progress

                    // Open and Upcoming show the in-progress text; any other status, Closed and
                    // Cancelled included, shows the closed text.
                    val statusId = if (type != Open && type != Upcoming) closedCancelText else inprogressId
                    Body3(
                        modifier = Modifier.wrapContentWidth(),
                        text = stringResource(statusId),
                        color = StatusColor, fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )

                }

                // Rating is only shown once a real rate (not 0 or -1) exists
                if (type == Closed || type == Cancelled) {
                    // A null rate passes both inequality checks, and the let below then skips it,
                    // so nothing is drawn.
                    if (service.rate != 0 && service.rate != -1) {
                        // isEditable is false and onRate does nothing, so the stars only display
                        // the stored rate.
                        service.rate?.let { rate ->
                            ComposeRateView(
                                rate = rate,
                                isEditable = false,
                                showText = false,
                                onRate = { newRating -> }
                            )
                        }
                    }
                }
                // Bottom spacing so the last row, rating or status, does not touch the card edge.
                Spacer(modifier = Modifier.padding(dimens.padding.small))
            }
        }
    }

}
