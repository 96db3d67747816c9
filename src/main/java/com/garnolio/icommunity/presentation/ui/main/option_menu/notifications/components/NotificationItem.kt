/*
 * Draws one notification as a tappable card: an icon chosen from the notification's type string,
 * then the sender name, message text and date, and a dot while the item is unseen. Seen status
 * lives in two places: the mutable `seen` field of the passed item and a local Compose state
 * copied from it. A tap marks both as seen, which hides the dot, and then runs the caller's click
 * callback.
 */
package com.garnolio.icommunity.presentation.ui.main.option_menu.notifications.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import com.garnolio.icommunity.presentation.components.icons.Circle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.garnolio.icommunity.domain.notifications.NotificationItemDetails
import com.garnolio.icommunity.presentation.components.card.SolidCard
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.Body3
import colors.AppColors
import dimens.appDimens
import com.garnolio.mabanyEdris.R

/**
 * Takes the item to show and a callback run on every card tap, after the item has been marked
 * seen.
 */
@Composable
fun NotificationItemCompose(
    notificationItemDetails: NotificationItemDetails,
    onNotificationCardClick: () -> Unit
) {

    // Local state holding the seen flag; the dot reads this copy, so writing to it is what makes
    // Compose redraw without the dot.
    var seen: Boolean? by remember {
        // Set from the item only when the composable first enters composition, because `remember`
        // is given no key.
        mutableStateOf(notificationItemDetails.seen)
    }

    // The card is inset by `padding.medium / 2` on each side, so two cards side by side are
    // separated by one full `medium`.
    SolidCard(modifier = Modifier
        .fillMaxWidth()
        .padding(start = appDimens().padding.medium / 2, end = appDimens().padding.medium / 2)
        .clickable {
            // Writes the flag onto the shared item object, so anything built later from this same
            // object also starts out as seen.
            notificationItemDetails.seen = true
            // Copies the item's flag into the local state, which makes the unseen dot disappear on
            // the next recomposition.
            seen = notificationItemDetails.seen

            // Runs after both writes, so the caller already gets the item marked as seen.
            onNotificationCardClick()
        }
        ) {

        //Notification row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = appDimens().padding.medium, bottom = appDimens().padding.medium)
        ) {

            // Padding on a Spacer applies to both sides, so this leading gap is 2 × (small × 2) =
            // 4 × small wide.
            Spacer(modifier = Modifier.padding(appDimens().padding.small * 2))

            //Notification type icon
            Image(
                painter = painterResource(id =
                when(notificationItemDetails.n_type){
                    "event" -> R.drawable.ic_events
                    "announcement" -> R.drawable.ic_announcements
                    "violation" ->R.drawable.ic_violations
                    "social" -> R.drawable.ic_time_line_updates
                    "family" -> R.drawable.ic_gate
                    "discussion" -> R.drawable.ic_time_line_updates
                    "message" -> R.drawable.ic_direct_msg
                    "request" -> R.drawable.ic_all_services
                    "request_permission" -> R.drawable.ic_all_services
                    "issue" -> R.drawable.ic_all_services
                    "service" -> R.drawable.ic_all_services
                    "invitation_entry" -> R.drawable.ic_gate
                    "shopOrR" -> R.drawable.ic_all_services
                    "profile" -> R.drawable.ic_profile_notification

                    else -> R.drawable.ic_notifications
                }),
                contentDescription = null,
                modifier = Modifier
                    .size(25.dp),
                contentScale = ContentScale.Fit
            )

            // A gap of `small` wide between the icon and the text (small / 2 on each side).
            Spacer(modifier = Modifier.padding(appDimens().padding.small / 2))

            //Notification details
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
            ) {

                // The name and its spacer are both skipped when there is no sender or the sender
                // has no name, so the message moves up to the top.
                notificationItemDetails.sender?.name?.let { name ->
                    Body2(
                        text =name,
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start
                    )
                    // Adds a vertical gap of 6 × small below the name.
                    Spacer(modifier = Modifier.padding(appDimens().padding.small * 3))
                }

                // With no message text, the date follows the name directly.
                notificationItemDetails.notification?.let { notification ->
                    Body2(
                        text = notification,
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                    // Adds a vertical gap of 4 × small below the message.
                    Spacer(modifier = Modifier.padding(appDimens().padding.small * 2))
                }

                // The date is the last line, so no spacer follows it.
                notificationItemDetails.formattedDate?.let { formattedDate ->
                    Body3(
                        text = formattedDate,
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = AppColors.textSecondary,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )

                }
            }

            //Unseen indicator
            if (seen != true){

                // A null flag also counts as unseen, so the dot shows for both false and null. Its
                // weight makes it use only the width left after the text column and the trailing
                // spacer.
                Icon(
                    imageVector = Icons.Filled.Circle,
                    contentDescription = null,
                    modifier = Modifier
                        .size(appDimens().padding.small * 2)
                        .weight(0.1f),
                    tint = AppColors.accent
                )

            }

            // A trailing gap of 4 × small that keeps the dot off the card's edge.
            Spacer(modifier = Modifier.padding(appDimens().padding.small * 2))

        }


    }
}
