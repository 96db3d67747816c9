/*
 * Renders reservation details as a vertical column: an optional image at the top, then a card
 * whose labeled sections show the date, the booked time slots, who reserved, the booking title and
 * a note. A section appears only when its value is non-null; the note also needs to be non-empty.
 * Each section pairs a medium-weight heading with normal-weight text, both padded by
 * spacing.medium on the start and end. The slots are joined into one string and drawn under a
 * forced left-to-right direction, with their alignment taken from the surrounding direction.
 */
package com.garnolio.icommunity.presentation.ui.reservations.schedule_details

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import colors.AppColors
import com.garnolio.icommunity.domain.reservation.courts.CourtSlotsDetails
import com.garnolio.icommunity.presentation.components.card.SolidCard
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.mabanyEdris.R
import dimens.appDimens

/**
 * Every parameter is nullable, and a null hides its section. ScheduleDetailsContentView passes
 * non-null values, so when called from there only the note can be hidden, and only when it is
 * empty.
 */
@Composable
fun ScheduleDetailsViewContent(bitmap: Bitmap?, date: String?, reservationSlots: ArrayList<CourtSlotsDetails>?, reservationName: String?, assetsTitle: String?, userNote: String?) {

    // The image height and all spacing come from appDimens, so changing those dimensions resizes
    // this layout.
    val dimens = appDimens()
    val spacing = dimens.spacing


    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // Without a bitmap, the card is the first thing in the column.
        bitmap?.let {

            // remember is keyed on the bitmap, so the painter is rebuilt only when a different
            // bitmap instance arrives. The image height is fixed to dimens.imageHeight, and
            // FillWidth scales the bitmap to the available width.
            Image(
                painter = remember(it) { BitmapPainter(it.asImageBitmap()) },
                contentDescription = null,
                modifier = Modifier
                    .height(dimens.imageHeight)
                    .padding(start = spacing.medium, end = spacing.medium)
                    .align(Alignment.CenterHorizontally),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillWidth,
            )
        }



        SolidCard {


            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacing.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                date?.let {

                    Body2(
                        text = stringResource(R.string.reservation_date),
                        color = AppColors.TextSecondary,
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spacing.medium, end = spacing.medium),
                        fontWeight = FontWeight.Medium
                    )

                    // Padding all sides of an empty Spacer by half of medium makes it medium tall.
                    // For example, 16dp gives 8dp above and 8dp below, so the gap is 16dp.
                    Spacer(modifier = Modifier.padding(all = spacing.medium / 2))

                    Body3(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spacing.medium, end = spacing.medium),
                        text = it,
                        color = AppColors.TextSecondary,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                        )

                }


                // This gap is emitted even when the section above is hidden, so hidden sections
                // still leave their spacing.
                Spacer(modifier = Modifier.height(spacing.medium))



                reservationSlots?.let {

                    Body2(
                        text = stringResource(R.string.reservation_time),
                        color = AppColors.TextSecondary,
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spacing.medium, end = spacing.medium),
                        fontWeight = FontWeight.Medium
                    )

                    Spacer(modifier = Modifier.padding(all = spacing.medium / 2))

                    val stringBuilderText = StringBuilder()




                    // Each slot adds "start | duration " plus the minute string, then " & " if
                    // another slot follows or a space if it is the last. For example, with M as
                    // the minute string, slots (10:00, 60) and (11:00, 30) give "10:00 | 60 M &
                    // 11:00 | 30 M ". An empty list shows the heading above blank text.
                    reservationSlots.forEachIndexed { index, courtSlotsDetails ->

                        stringBuilderText.append("${courtSlotsDetails.startTime} | ")
                        stringBuilderText.append("${courtSlotsDetails.duration} ")
                        // The condition size > index + 1 holds for every index except the last.
                        // With two slots, index 0 gives 2 > 1 and adds " & ", while index 1 gives
                        // 2 > 2, which is false, and adds " ".
                        stringBuilderText.append(stringResource(R.string.reservation_minute_only) + if (reservationSlots.size >  index + 1) " & " else " ")
                    }



                    // The direction is read before the override below. Inside the provider it
                    // would always be Ltr, so the alignment choice would be lost.
                    val layoutDirection = LocalLayoutDirection.current

                    // Forcing left-to-right keeps times, separators and durations in their written
                    // order.
                    CompositionLocalProvider(
                        LocalLayoutDirection provides LayoutDirection.Ltr // force LTR
                    ) {
                        // Under the forced direction, End means the right edge. In a right-to-left
                        // screen the slot text therefore lines up on the right like the other
                        // sections, while its characters still run left to right.
                        Body3(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = spacing.medium, end = spacing.medium),
                            text = stringBuilderText.toString(),
                            color = AppColors.TextSecondary,
                            fontWeight = FontWeight.Normal,
                            textAlign = if (layoutDirection == LayoutDirection.Ltr) TextAlign.Start else TextAlign.End
                        )
                    }

                }


                Spacer(modifier = Modifier.height(spacing.medium))

                // A non-null empty name still shows the heading with blank text below it, unlike
                // the note further down.
                reservationName?.let {
                    Body2(
                        text = stringResource(R.string.reservation_reserved_by),
                        color = AppColors.TextSecondary,
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spacing.medium, end = spacing.medium),
                        fontWeight = FontWeight.Medium
                    )

                    Spacer(modifier = Modifier.padding(all = spacing.medium / 2))

                    Body3(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spacing.medium, end = spacing.medium),
                        text = it,
                        color = AppColors.TextSecondary,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )

                }

                Spacer(modifier = Modifier.height(spacing.medium))


                // The heading for this section uses the discover_description string.
                assetsTitle?.let {

                    Body2(
                        text = stringResource(R.string.discover_description),
                        color = AppColors.TextSecondary,
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spacing.medium, end = spacing.medium),
                        fontWeight = FontWeight.Medium
                    )

                    Spacer(modifier = Modifier.padding(all = spacing.medium / 2))

                    // The shown title is the reservation_booking string, a single space, and then
                    // the given title.
                    val titleText = stringResource(R.string.reservation_booking) +  " " + it


                    Body3(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spacing.medium, end = spacing.medium),
                        text = titleText,
                        color = AppColors.TextSecondary,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                }



                // This spacer is drawn even when no note follows, so the card always ends with a
                // medium gap after the title section.
                Spacer(modifier = Modifier.height(spacing.medium))

                // isNullOrEmpty hides both null and "" notes and smart-casts userNote to a
                // non-null String for the text below.
                if (!userNote.isNullOrEmpty()) {
                    Body2(
                        text = stringResource(R.string.gate_notifications_create_extra_details),
                        color = AppColors.TextSecondary,
                        textAlign = TextAlign.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spacing.medium, end = spacing.medium),
                        fontWeight = FontWeight.Medium
                    )

                    Spacer(modifier = Modifier.padding(all = spacing.medium / 2))

                    Body3(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = spacing.medium, end = spacing.medium),
                        text = userNote,
                        color = AppColors.TextSecondary,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )

                }

            }
        }
    }

}
