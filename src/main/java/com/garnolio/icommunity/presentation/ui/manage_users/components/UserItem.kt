/*
 * Draws one row of a unit's user list: a round avatar, the user's name, a type line (with rent
 * dates for primary tenants) and optional extend and delete icons. Two local flags decide which
 * icons appear. They are worked out first from the build flavor, the property item's memberType,
 * isAdmin and the listed user's source and status, and only then read by the layout. Nothing is
 * remembered between recompositions, so the flags are recomputed from the parameters each time.
 * Taps are passed back to the caller through onExtendClick and onDeleteClick.
 */
package com.garnolio.icommunity.presentation.ui.manage_users.components

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import colors.AppColors.textSecondary as ColorDarkGray
import colors.AppColors.textPrimary as ColorTextPrimary
import com.garnolio.icommunity.domain.common.PropertyItem
import com.garnolio.icommunity.domain.management.UnitUser
import com.garnolio.icommunity.manager.local.ApplicationID
import com.garnolio.icommunity.manager.local.FlavorParams
import com.garnolio.icommunity.presentation.components.card.SolidCard
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.mabanyEdris.R
import dimens.appDimens

@SuppressLint("NotConstructor")
@Composable
fun UserItem(
    user: UnitUser?,
    item: PropertyItem?,
    isAdmin: Boolean,
    onDeleteClick: (user: UnitUser?, property: PropertyItem) -> Unit,
    onExtendClick: (user: UnitUser?) -> Unit
) {

    val dimens = appDimens()
    // Both flags start false, so any case the branches below don't match, including a null item,
    // another memberType or the excluded flavor, shows no icons.
    var showDeleteIcon = false
    var showExtendIcon = false
    // True only when the flavor's APP_ID equals that enum entry's appID; then every branch is
    // skipped and both icons stay hidden.
    val isEmaar = FlavorParams.APP_ID == ApplicationID.Emaar.appID
    //hide the delete and extend icons for the emaar flavor.
    if (!isEmaar) {
        // owner
        if (item?.memberType == 0) {
            /***
             * checks whether the current owner may delete or extend the listed user,
             * depending on whether he is the admin or not.
             ***/

            if (isAdmin) {

                // String?.equals also takes a null receiver, so a null user or a missing
                // addedByDataModel compares false and falls through to the else branch.
                if (user?.addedByDataModel?.userType.equals("admin")) {
                    // the listed user was added by an admin: only secondary users can be deleted.
                    showDeleteIcon = (user?.source == "secondary")

                } else {
                    // primary tenants and secondary users can be deleted, primary tenants can be extended unless pending.
                    showDeleteIcon = user?.source == "primary_tenant" || user?.source == "secondary"
                    // user is smart-cast to non-null here, because the left side can only be true
                    // when user?.source is non-null. For example, a primary_tenant with status
                    // active gets the extend icon, while one with status pending does not.
                    showExtendIcon = user?.source == "primary_tenant" && user.status != "pending"
                }
            } else {

               // the current user is not the admin, can delete the secondary users only
                showDeleteIcon = user?.source == "secondary"
            }
        } else if (item?.memberType == 2) {
            //current unit member is a tenant.
            showDeleteIcon = user?.source == "secondary_tenant"
        }
    }

    val statusOfUser = user?.status
    // Applied after every branch, so a pending user never gets the extend icon, whichever branch
    // set the flag.
    if (statusOfUser == "pending") {
        showExtendIcon = false
    }

    SolidCard {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimens.spacing.medium, bottom = dimens.spacing.medium)
        ) {

            Spacer(modifier = Modifier.width(dimens.spacing.medium))
            if (user != null) {
                // The resized URL is used as both the disk and the memory cache key, so rows that
                // show the same picture reuse one cached entry. The person placeholder is shown
                // while loading and when loading fails. No avatar is drawn for a null user, which
                // shifts the text toward the start of the row.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(user.imagesObject?.resized_160Url)
                        .crossfade(true)
                        .placeholder(R.drawable.placeholder_person)
                        .error(R.drawable.placeholder_person)
                        .diskCacheKey(user.imagesObject?.resized_160Url)
                        .memoryCacheKey(user.imagesObject?.resized_160Url)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .build(),
                    contentDescription = stringResource(id = R.string.content_description),
                    modifier = Modifier
                        .size(44.dp)
                        .align(Alignment.CenterVertically)
                        .clip(CircleShape),
                    placeholder = painterResource(id = R.drawable.placeholder_person),
                    contentScale = ContentScale.Crop
                )
            }

            // This is the only weighted child in the Row, so it takes all the width left after the
            // fixed spacers, avatar and icons, and pushes the icons to the end.
            Column(
                modifier = Modifier.weight(1.5f),
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.padding(dimens.spacing.medium / 2))
                if (user != null) {
                    Body2(
                        text = "${user.firstName} ${user.lastName}",
                        modifier = Modifier.padding(start = dimens.spacing.medium, end = dimens.spacing.medium),
                        color = ColorTextPrimary,
                        fontWeight = FontWeight.ExtraBold,
                        textAlign = TextAlign.Start
                        )
                }
                Spacer(modifier = Modifier.height(dimens.spacing.medium / 2.5f))

                // Both dates must be non-null and the source must be primary_tenant. Otherwise the
                // string is empty, and the line below shows only the type name followed by a
                // space. For example, a start of A and an end of B give "(A - B)".
                val rentDates = if (user?.source == "primary_tenant" && user?.startDateString != null && user?.endDateString != null) {
                    "(${user?.startDateString} - ${user?.endDateString})"
                } else {
                    ""
                }

                Body2(
                    text = "${user?.userTypeName} $rentDates",
                    modifier = Modifier.padding(start = dimens.spacing.medium, end = dimens.spacing.medium),
                    color = ColorDarkGray,
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Start
                )
                Spacer(modifier = Modifier.height(dimens.spacing.medium / 2))

            }

            Spacer(modifier = Modifier.width(dimens.spacing.medium))

            // extend icon
            if (item != null) {
                // The icon is only composed when item is non-null. Toggling showExtendIcon between
                // recompositions animates it in or out instead of switching it instantly.
                AnimatedVisibility(
                    visible = showExtendIcon,
                    modifier = Modifier.align(Alignment.CenterVertically)
                ) {
                    Icon(
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.CenterVertically)
                            .clickable { onExtendClick(user) },
                        imageVector = Icons.Filled.DateRange,
                        contentDescription = stringResource(id = R.string.content_description),
                        tint = Color.Gray
                    )
                }
            }

            Spacer(modifier = Modifier.width(dimens.spacing.medium))

            // delete icon
            if (item != null) {
                AnimatedVisibility(
                    visible = showDeleteIcon,
                    modifier = Modifier.align(Alignment.CenterVertically)
                ) {
                    // Inside this block item is smart-cast to non-null, which lets it be passed to
                    // onDeleteClick as a non-null PropertyItem. The padding is applied inside the
                    // fixed 24dp size, so the drawn icon is smaller than the extend icon.
                    Icon(
                        modifier = Modifier
                            .size(24.dp)
                            .padding(dimens.spacing.medium / 2)
                            .clickable { onDeleteClick(user, item) },
                        painter = rememberAsyncImagePainter(model = R.drawable.ic_delete),
                        contentDescription = stringResource(id = R.string.content_description),
                        tint = Color.Red
                    )
                }
                // This trailing space is only added when item is non-null, so rows without an item
                // end at the previous spacer.
                Spacer(modifier = Modifier.padding(dimens.spacing.medium))
            }
        }
    }
}
