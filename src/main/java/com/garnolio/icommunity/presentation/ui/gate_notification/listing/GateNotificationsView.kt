/*
 * Renders the gate notification list screen: an empty-state message, or a scrolling list with a
 * header and one card per notification, and above a create button that always stays at the bottom.
 * Both inputs are Compose state, so any change to the status or to the list recomposes the screen.
 * The screen keeps no state of its own. Create and delete actions go back to the caller through
 * the two callbacks, and only the item id is passed for a delete.
 */
package com.garnolio.icommunity.presentation.ui.gate_notification.listing

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import colors.AppColors
import com.garnolio.icommunity.domain.gate_notifications.GateNotification
import com.garnolio.icommunity.presentation.components.button.SolidActionOutlinedButton
import com.garnolio.icommunity.presentation.components.card.SolidCard
import com.garnolio.icommunity.presentation.components.text.Body1
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.icommunity.presentation.components.text.EmptyListText
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R
import dimens.appDimens

/**
 * The caller owns the status and the list and must update them itself, for example by removing an
 * item after its delete callback runs, because this composable never changes either one.
 */
@Composable
fun GateNotificationsView(
    apiStatus: MutableState<Status>,
    invitesList: SnapshotStateList<GateNotification>,
    onCreateNewGateNotificationClick: () -> Unit,
    onDeleteNewGateNotificationClick: (id: String) -> Unit,
) {

    // The focus manager and the keyboard controller are read here because the create button's
    // click handler uses them, and that handler runs outside composition.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val dimens = appDimens()

    Column(
        modifier = Modifier.fillMaxSize().padding(
            horizontal = dimens.spacing.medium,
        ),
    ) {
        // The empty message appears only when loading has succeeded and the list is empty. Any
        // other status goes to the list branch, even with zero items. For example, while loading
        // with no items, the LazyColumn renders only the header item, and that header is hidden.
        if (apiStatus.value == Status.SUCCESS && invitesList.size == 0) {
            Column(
                modifier = Modifier.fillMaxSize().weight(1f),
            ) {
                EmptyListText(
                    text = stringResource(R.string.gate_notifications_empty),
                )
            }
        } else {
            // The weight of 1f gives the list all the height left over, so the button column below
            // it stays on screen however many cards there are.
            LazyColumn(
                modifier = Modifier.fillMaxSize().weight(1f)
            ) {
                // The header is placed as the first lazy item, so it scrolls away together with
                // the cards instead of staying pinned.
                item {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // This hides the header while the list is empty, which happens in the
                        // non-success branch. It animates the header in when items arrive.
                        AnimatedVisibility(visible = invitesList.size != 0) {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                Spacer(modifier = Modifier.height(dimens.spacing.medium))
                                Body1(
                                    modifier = Modifier
                                        .padding(horizontal = dimens.spacing.medium * 3)
                                        .align(Alignment.Start),
                                    text = stringResource(R.string.gate_notifications_active_passes),
                                    color = AppColors.primaryText,
                                    fontWeight = FontWeight.SemiBold,
                                    textAlign = TextAlign.Start,
                                )
                                Spacer(modifier = Modifier.height(dimens.spacing.medium))
                            }
                        }
                    }
                }
                // Each key is randomID, or an empty string when randomID is null, followed by the
                // index. For example, "ab" at index 3 gives "ab3". Because the index is part of
                // the key, removing an earlier item changes the key of every item after it.
                itemsIndexed(
                    items = invitesList,
                    key = { index, item -> item.randomID.orEmpty() + index },
                ) { index, item ->
                    SolidCard(
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .fillMaxWidth(),
                    ) {
                        Column(
                            modifier = Modifier.padding(
                                all = dimens.spacing.medium
                            ),
                        ) {
                            Spacer(modifier = Modifier.height(dimens.spacing.medium / 2))

                            Row(
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // When the invitee or its name is null, the name text is left out.
                                // The delete icon, if shown, then sits alone in the row.
                                val inviteeName = item.invitee?.name
                                if (inviteeName != null) {
                                    Body2(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .weight(1f, true)
                                            .padding(end = dimens.spacing.medium),
                                        text = inviteeName,
                                        color = AppColors.primaryText,
                                        fontWeight = FontWeight.SemiBold,
                                        textAlign = TextAlign.Start,
                                    )
                                }

                                // Used notifications can no longer be deleted
                                if (item.isUsed != 1) {
                                    // The icon appears for any isUsed value except 1, so a null or
                                    // 0 value still shows it.
                                    Icon(
                                        painter = rememberAsyncImagePainter(R.drawable.ic_delete),
                                        contentDescription = stringResource(R.string.content_description),
                                        modifier = Modifier
                                            .size(24.dp)
                                            .padding(all = dimens.spacing.medium / 2)
                                            .clickable {
                                                // A notification with a null id shows the icon, but
                                                // tapping it does nothing, because the callback
                                                // needs a non-null id.
                                                item.id?.let { onDeleteNewGateNotificationClick(it) }
                                            },
                                        tint = Color.Red,
                                    )
                                }
                            }

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The text is the localized unit label, then ": ", then unitName,
                                // for example "Unit: A-12". The weight lets it fill the width that
                                // the date chip leaves free.
                                Body3(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f, true)
                                        .padding(end = dimens.spacing.medium)
                                        .align(Alignment.Bottom),
                                    text = stringResource(R.string.gate_notifications_active_unit) + ": " + item.unitName,
                                    color = AppColors.primaryText,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Start,
                                )

                                // The date chip is drawn only when a formatted date exists.
                                // Otherwise the unit text takes the whole row.
                                val dateText = item.dateFormatted
                                if (dateText != null) {
                                    Card(
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .padding(top = dimens.spacing.medium),
                                        shape = RoundedCornerShape(dimens.spacing.medium),
                                        colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
                                    ) {
                                        // Padding is applied both inside the chip and to its outer
                                        // card, so the chip grows by the medium spacing on each
                                        // side of the text.
                                        Body3(
                                            modifier = Modifier.padding(all = dimens.spacing.medium),
                                            text = dateText,
                                            color = AppColors.primaryText,
                                            fontWeight = FontWeight.Normal,
                                            textAlign = TextAlign.Start,
                                        )
                                    }
                                }
                            }

                            Spacer(modifier = Modifier.height(dimens.spacing.medium / 2))
                        }
                    }

                    // A Spacer sized only by padding has no content, so it measures twice the
                    // padding. With a medium spacing of 8dp, this leaves a 16dp gap below each
                    // card.
                    Spacer(modifier = Modifier.padding(all = dimens.spacing.medium))
                }
            }
        }

        // This column sits outside the if/else, so the create button shows in the empty state,
        // during loading, and with a filled list.
        Column(
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = dimens.spacing.medium,
            ),
        ) {
            Spacer(modifier = Modifier.height(dimens.spacing.medium))

            // The click first clears focus without forcing it, then hides the keyboard, and only
            // then calls the callback. This way no open keyboard is left over when the caller
            // moves to the create flow.
            SolidActionOutlinedButton(
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                text = stringResource(R.string.gate_notifications_create),
                onClick = {
                    focusManager.clearFocus(false)
                    keyboardController?.hide()
                    onCreateNewGateNotificationClick()
                },
            )

            // The bottom spacer keeps the button off the screen edge. It matches the top spacer,
            // so the button is centred vertically in its strip.
            Spacer(modifier = Modifier.height(dimens.spacing.medium))
        }
    }
}
