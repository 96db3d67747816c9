/*
 * Renders one violation as a tappable card, and a tap anywhere on it passes that same Violation
 * back through onItemSelected. Inside a horizontally padded column it stacks a header row (icon,
 * issue date, case number) over a body row (subtype, payment amount). Each text field is optional:
 * a null value removes its element, and the remaining weighted element takes the freed width.
 */
package com.garnolio.icommunity.presentation.ui.violations.emaar_listings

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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garnolio.icommunity.domain.violations.Violation
import com.garnolio.icommunity.presentation.components.card.SolidCard
import com.garnolio.icommunity.presentation.components.text.Body3
import colors.AppColors
import dimens.appDimens
import com.garnolio.mabanyEdris.R

@Composable
fun EmaarViolationItemView(violation: Violation, onItemSelected: (Violation) -> Unit) {

    // All gaps and insets below come from the medium spacing in this dimension set.
    val dimens = appDimens()

    SolidCard(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = { onItemSelected(violation) },
            ),
    ) {
        // Halving this one value gives every vertical gap and the gap after the icon, so changing
        // medium spacing rescales the whole card evenly.
        val padding = dimens.spacing.medium
        Column(
            modifier = Modifier.padding(horizontal = padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The column pads only horizontally, so these spacers supply the card's top, middle
            // and bottom gaps.
            Spacer(modifier = Modifier.height(padding / 2))

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // A null contentDescription marks the icon as decorative for accessibility
                // services, and Color.Unspecified draws the drawable in its own colors.
                Icon(
                    painter = painterResource(R.drawable.ic_violation_penalty),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically),
                    tint = Color.Unspecified
                )

                Spacer(modifier = Modifier.width(padding / 2))

                // Date and case number each weigh 1f, so together they split the width left after
                // the 24.dp icon and its gap: with 200.dp left, each gets 100.dp. If one is null,
                // the other takes all 200.dp.
                violation.createdDate?.let { date ->
                    Body3(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        text = "${stringResource(R.string.violations_date_issued)}: $date",
                        color = AppColors.textSecondary,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start
                    )
                }

                // The end-arranged inner row keeps the label and number against the card's end
                // edge, and the label's trailing space separates them.
                violation.caseNumber?.let { caseNo ->
                    Row(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {

                        Body3(
                            modifier = Modifier.wrapContentWidth(),
                            text = "${stringResource(R.string.violations_case_number)} ",
                            color = AppColors.textSecondary,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Start
                        )

                        // The value uses the primary text color to set it apart from its
                        // secondary-colored label.
                        Body3(
                            modifier = Modifier,
                            text = caseNo,
                            color = AppColors.textPrimary,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Start
                        )

                    }
                }

            }

            Spacer(modifier = Modifier.height(padding / 2))

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The subtype may wrap to three lines before it is ellipsized. The row is
                // top-aligned, so a wrapped subtype leaves the amount at the top.
                violation.subType?.let { type ->
                    Body3(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        text = type,
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                        color = AppColors.textSecondary,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Start
                    )
                }

                // amount is a format argument, so the resource string decides how it is placed in
                // the text.
                violation.rate?.let { amount ->
                    Body3(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        text = stringResource(R.string.violation_payment_amount, amount),
                        color = AppColors.textSecondary,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.End
                    )
                }

            }

            // The bottom gap equals the top gap, so the content sits evenly inside the card.
            Spacer(modifier = Modifier.height(padding / 2))

        }
    }

}
