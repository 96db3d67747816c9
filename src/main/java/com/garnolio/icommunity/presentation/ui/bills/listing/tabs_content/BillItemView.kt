/*
 * Draws one invoice as a clickable card. A column holds the description, the due date and the
 * amount, separated by spacers, and an arrow icon sits beside it. The description and due-date
 * lines are optional and are dropped when the Invoice getters return null, while the amount line
 * always appears. Tapping anywhere on the card passes this invoice back through onInvoiceClick.
 * All spacing comes from the app dimensions read once per composition.
 */
package com.garnolio.icommunity.presentation.ui.bills.listing.tabs_content

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.garnolio.icommunity.domain.bills.Invoice
import com.garnolio.icommunity.presentation.components.card.SolidCard
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.mabanyEdris.R
import colors.AppColors
import dimens.appDimens
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight

/**
 * The composable is stateless: it draws only from the invoice and reports taps, so the caller
 * decides what a click does.
 */
@SuppressLint("NotConstructor")
@Composable
fun BillItemView(
    invoice: Invoice,
    onInvoiceClick: (Invoice) -> Unit
) {
    // The dimensions are read once and used for the row padding and every spacer, so the gaps
    // change together with the theme's medium spacing.
    val localDimensions = appDimens()
    // The click modifier is on the card itself, so a tap on any line or on the arrow counts.
    // remember keeps the interaction source across recompositions.
    SolidCard(
        modifier = Modifier
            .fillMaxWidth()
            // No ripple indication on click
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // The invoice this card was composed with is passed back, so the caller does not
                // have to look it up again.
                onInvoiceClick(invoice)
            }
    ) {
        // The row pads by the medium spacing on all sides and centres its children vertically, so
        // the arrow stays level with the middle of the column whether it shows two lines or four.
        Row(
            modifier = Modifier
                .padding(localDimensions.spacing.medium)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        )
        {
            // The column takes 90% of the row width, so the icon's fillMaxWidth gets only the
            // remaining 10%.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.9f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Padding on a Spacer applies to every side, so each gap is twice the half value,
                // e.g. a medium of 16dp gives 8dp per side and a 16dp gap.
                Spacer(
                    modifier = Modifier.padding(
                        localDimensions.spacing.medium / 2
                    )
                )

                // A null description skips the text, but the spacers around it still render, so
                // the gaps remain.
                invoice.getInvoiceDescription()?.let {
                    // Bold sets the description apart from the due date and amount lines below it,
                    // which use normal weight.
                    Body3(
                        modifier = Modifier.fillMaxWidth(),
                        text = it,
                        color = AppColors.TextPrimary,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start
                    )
                }


                // This gap sits between the description and the due date; with both lines missing,
                // it simply adds to the gap above.
                Spacer(
                    modifier = Modifier.padding(
                        localDimensions.spacing.medium / 2
                    )
                )

                // The getter itself can return null, and then the whole due-date line is skipped,
                // just like a pair with a null part.
                invoice.getInvoiceDueDateAndColor()?.let {
                    // Both parts of the pair must be non-null or no due-date line is drawn; a
                    // second value of true uses the primary colour, false uses the accent colour.
                    if (it.first != null && it.second != null)
                        // The check above guarantees first is non-null, but Pair's properties are
                        // not smart-cast across modules, which is why !! is used.
                        Body3(
                            modifier = Modifier.fillMaxWidth(),
                            text = it.first!!,
                            color = if (it.second == true) AppColors.TextPrimary else AppColors.TextAccent,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start
                        )
                }

                // This spacer separates the due date from the amount line.
                Spacer(
                    modifier = Modifier.padding(
                        localDimensions.spacing.medium / 2
                    )
                )

                // The amount line is always shown, prefixed by the currency string and a space.
                Body3(
                    modifier = Modifier.fillMaxWidth(),
                    text =
                    stringResource(R.string.EGP) +
                            " " +
                            invoice.getInvoiceAmountFormatted(),
                    color = AppColors.TextPrimary,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )

                // The last spacer matches the first, so with a medium of 16dp there is 16dp of row
                // padding plus a 16dp spacer gap both above the first line and below the amount.
                Spacer(
                    modifier = Modifier.padding(
                        localDimensions.spacing.medium / 2
                    )
                )
            }
            // With a null content description, accessibility services treat the icon as
            // decorative.
            Icon(
                modifier = Modifier.fillMaxWidth(),
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = AppColors.TextPrimary
            )
        }
    }
}
