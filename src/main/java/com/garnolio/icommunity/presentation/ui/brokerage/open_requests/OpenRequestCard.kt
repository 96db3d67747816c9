/*
 * Renders one open rent request as a card, with a placeholder image on the left and a text column
 * on the right. The column shows the unit name, the status and the creation date, each only when
 * its field on RentOpenRequestItem is non-null. The spacers between them are always drawn, so the
 * vertical gaps stay even when a field is missing. Every size comes from appDimens, so the layout
 * scales with the screen.
 */
package com.garnolio.icommunity.presentation.ui.brokerage.open_requests

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import colors.AppColors
import com.garnolio.icommunity.domain.brokerage.RentOpenRequestItem
import com.garnolio.icommunity.presentation.components.card.SolidCard
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.mabanyEdris.R
import dimens.appDimens
import java.util.Locale

/**
 * The caller's modifier is applied only to the outer SolidCard. Every inner element starts from a
 * fresh Modifier.
 */
@Composable
fun OpenRequestCard(
    request: RentOpenRequestItem,
    modifier: Modifier = Modifier
) {
    // All sizes below scale from these dimens. The image width is screenWidth / 6, so a width of
    // 360dp gives a 60dp image, and the card padding is twice the spacing.
    val dimens = appDimens()

    // fillMaxWidth is chained after the caller's modifier, so the card fills whatever width the
    // caller's modifiers leave it.
    SolidCard(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimens.spacing.medium * 2),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Image Section
            Image(
                painter = painterResource(id = R.drawable.place_holder),
                contentDescription = "Unit image",
                modifier = Modifier
                    .width(dimens.screenWidth / 6)
                    .clip(RoundedCornerShape(8)),
                contentScale = ContentScale.Crop
            )

            // This gap matches the row's own padding, so the space between the image and the text
            // equals the space around the card's content.
            Spacer(modifier = Modifier.width(dimens.spacing.medium * 2))

            // The column takes 90% of the width left after the image and spacer, so a strip at the
            // end of the row stays empty.
            Column(
                modifier = Modifier.fillMaxWidth(fraction = .9f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Unit Name
                request.unitName?.let { unitName ->
                    Body3(
                        modifier = Modifier.fillMaxWidth(),
                        text = unitName,
                        color = AppColors.secondaryText,
                        fontWeight = FontWeight.Normal
                    )
                }

                // This spacer and the ones below are drawn even when the neighbouring field is
                // null.
                Spacer(modifier = Modifier.height(dimens.spacing.medium / 2))

                // Status
                request.status?.let { status ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = dimens.spacing.medium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The label has no width modifier, so it wraps its text and the value
                        // beside it fills the rest of the row.
                        Body3(
                            modifier = Modifier,
                            text = "Status: ",
                            color = AppColors.secondaryText,
                            fontWeight = FontWeight.Medium
                        )
                        Body3(
                            modifier = Modifier.fillMaxWidth(),
                            text = status.replaceFirstChar {
                                // Only a lowercase first character is title-cased, using the
                                // device's default locale. For example, "pending" becomes
                                // "Pending", while "Approved" and an empty string come back
                                // unchanged.
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                            },
                            color = AppColors.primaryText,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }

                // When status is present, its row's bottom padding adds to this spacer. With a
                // medium spacing of 8dp, the gap before the date is 16dp; without a status, it is
                // 8dp.
                Spacer(modifier = Modifier.height(dimens.spacing.medium))

                // Formatted Date
                request.formattedDate?.let { date ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // No fontWeight is passed here, so this label uses Body3's default weight
                        // instead of the Medium used by the status label.
                        Body3(
                            modifier = Modifier,
                            text = "Creation Date: ",
                            color = AppColors.secondaryText,
                        )
                        // The date is shown exactly as formattedDate holds it; nothing here
                        // reformats it.
                        Body3(
                            modifier = Modifier.fillMaxWidth(),
                            text = date,
                            color = AppColors.secondaryText,
                            fontWeight = FontWeight.Normal
                        )
                    }
                }

                // Adds half a spacing unit of room below the last line of text.
                Spacer(modifier = Modifier.height(dimens.spacing.medium / 2))
            }
        }
    }
}
