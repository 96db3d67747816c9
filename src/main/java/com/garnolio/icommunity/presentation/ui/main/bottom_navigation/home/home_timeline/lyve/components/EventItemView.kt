/*
 * Draws one event as a fixed-width rounded card: a logo thumbnail on the left and, on the right, a
 * column with the title, the start date and time, and the location. The whole content row is
 * clickable and passes the same Event back through onItemClicked. Width and spacing come from
 * appDimens(), and colors come from AppColors. Title and location are drawn only when they are
 * non-null. The date line and the location icon are always drawn.
 */
package com.garnolio.icommunity.presentation.ui.main.bottom_navigation.home.home_timeline.lyve.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import colors.AppColors
import com.garnolio.icommunity.domain.social.Event
import com.garnolio.icommunity.presentation.components.card.SolidCard
import com.garnolio.icommunity.presentation.components.image.GenericImage
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.mabanyEdris.R
import dimens.appDimens

/**
 * Stateless item. It holds no remembered state, so it draws only what the given event holds, and
 * the caller decides what a click does.
 */
@Composable
fun EventItemView(
    event: Event,
    onItemClicked: ((Event) -> Unit),
) {
    val dimens = appDimens()

    // The card width is dimens.cardWidth. The start and end padding of spacing.medium sits inside
    // that width, so the visible content is narrower by two medium spacings.
    SolidCard(
        modifier =
            Modifier
                .width(dimens.cardWidth)
                .wrapContentHeight()
                .padding(start = dimens.spacing.medium, end = dimens.spacing.medium),
        color = AppColors.cardBackground,
        shape = RoundedCornerShape(26.dp),
    ) {
        // The click handler is on the Row inside the card, so taps inside the row's bounds report
        // this event to the caller.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable { onItemClicked(event) },
        ) {
            // The thumbnail frame is a square of cardWidth / 3.5. For example, a card width of
            // 350dp gives a 100dp frame. Its 1dp border and rounded corners of twice
            // spacing.medium frame the image.
            Card(
                modifier = Modifier.size(dimens.cardWidth / 3.5f),
                shape = RoundedCornerShape(dimens.spacing.medium * 2),
                colors = CardDefaults.cardColors(containerColor = AppColors.imageBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                border = BorderStroke(1.dp, AppColors.border),
            ) {
                // The image asks for cardWidth / 3, which is about 116.7dp for a 350dp card. That
                // is larger than the 100dp frame, so the frame's incoming constraints bound it.
                // The url is null when the event has no logo, and the drawable is handed over as
                // the placeholder.
                GenericImage(
                    modifier = Modifier.size(dimens.cardWidth / 3),
                    url = event.logo?.resized_300Url,
                    placeholder = R.drawable.place_holder,
                )
            }
            Spacer(modifier = Modifier.size(dimens.spacing.medium * 2))
            Column {
                // Padding on an empty Spacer adds medium on each side, so the gap is twice
                // spacing.medium. With an 8dp medium spacing, the title starts 16dp down.
                Spacer(modifier = Modifier.padding(dimens.spacing.medium))
                // With a null postTitle no text is emitted, but the spacer after it still is, so
                // the date line moves up.
                event.postTitle?.let {
                    Body2(
                        modifier = Modifier.fillMaxWidth(),
                        text = it,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start,
                    )
                }
                Spacer(modifier = Modifier.size(dimens.spacing.medium * 2))

                // Date and time are joined into one "date | time" string. The line is capped at
                // two lines and cut off with an ellipsis.
                Body3(
                    modifier = Modifier,
                    text = "${event.startDateFormatted} | ${event.startTimeFormatted}",
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    color = AppColors.textSecondary,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                )
                Spacer(modifier = Modifier.height(dimens.spacing.medium * 2))
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The location icon is drawn even when location is null. Its content
                    // description is built by placing the event_location string into the
                    // content_description string.
                    Icon(
                        painter = painterResource(R.drawable.ic_event_location),
                        contentDescription = stringResource(R.string.content_description, stringResource(R.string.event_location)),
                        modifier = Modifier.size(12.dp),
                        tint = AppColors.textPrimary,
                    )
                    // A padding of medium / 4 on each side gives a gap of medium / 2 between the
                    // icon and the text.
                    Spacer(modifier = Modifier.padding(dimens.spacing.medium / 4))
                    event.location?.let {
                        Body3(
                            modifier = Modifier.fillMaxWidth(),
                            text = it,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            color = AppColors.textPrimary,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start,
                        )
                    }
                }
            }
            // A trailing gap of spacing.medium on the right of the row, so the content does not
            // touch the card's right edge.
            Spacer(modifier = Modifier.width(dimens.spacing.medium))
        }
    }
}
