/*
 * Shows one violation as a scrollable card above a footer that stays fixed at the bottom of the
 * screen. Each nullable field of the violation is shown only when it is present, so a missing
 * value removes its text from the layout rather than leaving an empty label. The footer shows a
 * pay button when the violation is marked payable and a disclaimer when it is not. No state is
 * held here: the only output is a call to onPay when the button is clicked.
 */
package com.garnolio.icommunity.presentation.ui.violations.emaar_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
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
import com.garnolio.icommunity.presentation.components.button.SolidActionOutlinedButton
import com.garnolio.icommunity.presentation.components.card.SolidCard
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.icommunity.presentation.components.text.Footnotes
import colors.AppColors
import dimens.appDimens
import com.garnolio.mabanyEdris.R

/**
 * Composable function to display details of a violation.
 * @param violation The [Violation] object containing the violation details.
 * @param onPay A callback function to be invoked when the pay button is clicked.
 * @see [Violation] for more details on the violation structure.
 */
@Composable
fun EmaarViolationDetailsView(violation: Violation, onPay: () -> Unit) {
    // All spacing below is a multiple of spacing.medium. For example, if medium were 16dp, the
    // side padding would be 24dp (medium times 1.5) and the vertical gaps inside the card would be
    // 32dp (medium times 2).
    val dimens = appDimens()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = dimens.spacing.medium * 1.5f, end = dimens.spacing.medium * 1.5f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) sizes the list after the unweighted footer column has been measured. The list
        // therefore fills only the leftover height, and the footer stays pinned below it instead
        // of being pushed off screen.
        LazyColumn(modifier = Modifier.fillMaxSize().weight(1f)) {
            // The whole card is a single item, so the LazyColumn only provides scrolling; no items
            // are recycled.
            item {
                SolidCard(modifier = Modifier.fillMaxWidth()) {
                    Column(
                        modifier = Modifier.padding(start = dimens.spacing.medium, end = dimens.spacing.medium),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Spacer(modifier = Modifier.height(dimens.spacing.medium * 2))
                        // The date and the case number each take weight(1f). When both are present
                        // they split the width left after the icon evenly; when only one is
                        // present, it takes all of that width.
                        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            // A Color.Unspecified tint keeps the drawable's own colors, and the
                            // null contentDescription marks the icon as decorative for
                            // accessibility services.
                            Icon(
                                painter = painterResource(R.drawable.ic_violation_penalty),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp).align(Alignment.CenterVertically),
                                tint = Color.Unspecified
                            )
                            Spacer(modifier = Modifier.width(dimens.spacing.medium * 2))
                            // The date is joined to the label exactly as stored, with no date
                            // formatting applied.
                            violation.createdDate?.let {
                                Body3(
                                    modifier = Modifier.fillMaxWidth().weight(1f),
                                    text = stringResource(R.string.violations_date_issued) + ": " + it,
                                    color = AppColors.textSecondary,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Start
                                )
                            }
                            // The inner Row right-aligns the label and value as a pair within
                            // their half of the header.
                            violation.caseNumber?.let {
                                Row(
                                    modifier = Modifier.fillMaxWidth().weight(1f),
                                    horizontalArrangement = Arrangement.End
                                ) {
                                    // The trailing space is the only gap between the label and the
                                    // case number value.
                                    Body3(
                                        modifier = Modifier.wrapContentHeight(),
                                        text = stringResource(R.string.violations_case_number) + " ",
                                        color = AppColors.textSecondary,
                                        fontWeight = FontWeight.Normal,
                                        textAlign = TextAlign.Start
                                    )

                                    Body3(
                                        modifier = Modifier,
                                        text = it,
                                        color = AppColors.textPrimary,
                                        fontWeight = FontWeight.Normal,
                                        textAlign = TextAlign.Start
                                    )
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(dimens.spacing.medium * 2))
                        // This row holds the subtype on the left and the amount on the right,
                        // sharing width the same way as the header row.
                        Row(modifier = Modifier.fillMaxWidth()) {
                            // Long subtypes are cut off after three lines with an ellipsis, so
                            // they cannot grow the row without limit.
                            violation.subType?.let {
                                Body3(
                                    modifier = Modifier.fillMaxWidth().weight(1f),
                                    text = it,
                                    color = AppColors.textSecondary,
                                    fontWeight = FontWeight.SemiBold,
                                    textAlign = TextAlign.Start,
                                    maxLines = 3,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                            // The rate is passed as a format argument, so the string resource
                            // decides where the amount appears in the text.
                            violation.rate?.let {
                                Body3(
                                    modifier = Modifier.fillMaxWidth().weight(1f),
                                    text = stringResource(R.string.violation_payment_amount,it),
                                    color = AppColors.textSecondary,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.End
                                )
                            }
                        }
                        // Padding on a Spacer applies to every side. With no explicit size, this
                        // gives a gap of medium times 2 in both height and width.
                        Spacer(Modifier.padding(dimens.spacing.medium))
                        // A description that is null, empty or only whitespace hides the whole
                        // section: the heading, the text and the closing spacer.
                        violation.emaarDescription?.let { description ->
                            if (description.isNotBlank()) {
                                Body2(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = stringResource(R.string.violation_description),
                                    color = AppColors.textSecondary,
                                    fontWeight = FontWeight.SemiBold,
                                    textAlign = TextAlign.Start
                                )
                                Spacer(modifier = Modifier.height(8.dp))
                                Body3(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = description,
                                    color = AppColors.textSecondary,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Start
                                )
                                // This bottom gap exists only when a description is shown.
                                // Otherwise the card ends with the spacer above the description
                                // section.
                                Spacer(modifier = Modifier.height(dimens.spacing.medium * 2))
                            }
                        }
                    }
                }
            }
        }
        // This footer sits outside the LazyColumn, so it does not scroll with the card.
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(Modifier.padding(dimens.spacing.medium))
            // payable is compared with true because it is nullable; both null and false show the
            // disclaimer instead of the button.
            if (violation.payable == true) {
                SolidActionOutlinedButton(
                    modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.violation_pay),
                    onClick = { onPay() }
                )
            }
            else {
                // The disclaimer is limited to three lines so that the footer's height stays
                // bounded.
                Footnotes(
                    text = stringResource(R.string.violation_pay_disclaimer),
                    maxLines = 3,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimens.spacing.medium)
                )
            }
            // This matches the spacer at the top of the footer, keeping equal space above and
            // below the button or disclaimer.
            Spacer(Modifier.padding(dimens.spacing.medium))
        }
    }
}
