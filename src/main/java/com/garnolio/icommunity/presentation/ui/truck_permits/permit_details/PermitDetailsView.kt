/*
 * Shows one truck permit as a scrolling details card, with a cancel button placed under the list
 * when the permit qualifies. The caller supplies a nullable permit, a flag for showing the end
 * date, a mode and a cancel callback. The composable keeps no state of its own. Each row is built
 * straight from the permit's fields, and cancellation is reported only by passing the permit id,
 * as text, to onCancelTicket.
 */
package com.garnolio.icommunity.presentation.ui.truck_permits.permit_details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import com.garnolio.icommunity.domain.truck_permit.TruckPermitsData
import com.garnolio.icommunity.presentation.components.button.SolidActionOutlinedButton
import com.garnolio.icommunity.presentation.components.card.SolidCard
import com.garnolio.icommunity.presentation.components.text.Body1
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.mabanyEdris.R
import colors.AppColors
import dimens.appDimens

/**
 * When permit is null, the supplier, creation and approval rows are left out. The status and date
 * rows still appear, with empty values inside their format strings, and no cancel button is shown.
 */
@Composable
fun TicketDetailsView(
    permit: TruckPermitsData?,
    showEndDate: Boolean,
    onCancelTicket: (String) -> Unit,
    mode: Int
) {
    // Every padding and gap below is derived from spacing.medium by scaling it, for example
    // doubling it for the outer padding or halving it for vertical gaps.
    val dimens = appDimens()
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Inside the outer Column, weight(1f) measures the list after its unweighted siblings. The
        // cancel button therefore keeps its own height at the bottom, and the list takes only the
        // space that remains.
        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .padding(dimens.spacing.medium * 2)
            .weight(1f)) {
            // The whole card is one lazy item, so it scrolls as a single unit rather than row by
            // row.
            item {
                Column(
                    modifier = Modifier.fillMaxSize()
                ) {
                    Spacer(modifier = Modifier.padding(dimens.spacing.medium / 2))
                    Body1(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = stringResource(R.string.services_request_details),
                        color = AppColors.PrimaryText,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                    SolidCard(
                        modifier = Modifier.padding(
                            horizontal = dimens.spacing.medium,
                            vertical = dimens.spacing.medium / 2
                        )
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(dimens.spacing.medium * 2)
                        ) {
                            // This row is skipped if the permit, its supplier or the supplier name
                            // is null. The spacer after it is still emitted, so the gap stays.
                            permit?.supplier?.name?.let {
                                Body2(
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    text = it,
                                    color = AppColors.PrimaryText,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Start
                                )
                            }
                            Spacer(modifier = Modifier.height(dimens.spacing.medium))
                            // A missing status becomes an empty string, so the label text is shown
                            // even with no value.
                            Body3(
                                modifier = Modifier
                                    .fillMaxWidth(), text = stringResource(
                                    R.string.truck_permit_status,
                                    permit?.status ?: ""
                                ),
                                color = AppColors.PrimaryText,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start
                            )
                            Spacer(modifier = Modifier.height(dimens.spacing.medium))
                            // The start date is always used, and " - endDate" is appended only
                            // when showEndDate is true and endDate is neither null nor blank. With
                            // start S and end E this gives "S - E"; with showEndDate false, or a
                            // blank end, it gives "S".
                            Body3(
                                modifier = Modifier
                                    .fillMaxWidth(), text = stringResource(
                                    R.string.truck_permits_ticket_date,
                                    (permit?.startDate
                                        ?: "") + if (showEndDate && !permit?.endDate.isNullOrBlank()) " - ${permit?.endDate}" else ""
                                ),
                                color = AppColors.PrimaryText,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start
                            )
                            Spacer(modifier = Modifier.height(dimens.spacing.medium))
                            permit?.creationDate?.let {
                                Body3(
                                    modifier = Modifier
                                        .fillMaxWidth(), text = stringResource(
                                        R.string.truck_permit_creation_date,
                                        it
                                    ),
                                    color = AppColors.PrimaryText,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Start
                                )
                            }
                            Spacer(modifier = Modifier.height(dimens.spacing.medium))
                            // Like the creation row, the approval row is shown only for a non-null
                            // approvalDate, and the spacer before it always stays.
                            permit?.approvalDate?.let {
                                Body3(
                                    modifier = Modifier
                                        .fillMaxWidth(), text = stringResource(
                                        R.string.truck_permit_approval_date,
                                        it
                                    ),
                                    color = AppColors.PrimaryText,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Start
                                )
                            }
                        }
                    }
                }
            }
        }

        // The button needs mode 0 and a status that equals the localized pending or approved
        // string. The status is compared with resource text for the current locale, so a status in
        // another language hides the button. A null permit gives a null status, which matches
        // neither string.
        if (mode == 0 && (permit?.status == stringResource(R.string.truck_permit_create_type_pending) || permit?.status == stringResource(
                R.string.truck_permit_create_type_approved
            ))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = dimens.spacing.medium, end = dimens.spacing.medium)
            ) {
                // The click passes permit?.id.toString(), so the callback always gets a String,
                // whatever type id has.
                SolidActionOutlinedButton(
                    modifier = Modifier
                        .padding(dimens.spacing.medium)
                        .align(Alignment.CenterHorizontally),
                    text = stringResource(R.string.request_delivery_details_cancel_request),
                    onClick = { onCancelTicket(permit?.id.toString()) })
                // This spacer adds bottom space below the button so it does not sit against the
                // screen edge.
                Spacer(modifier = Modifier.padding(dimens.spacing.medium))
            }

        }
    }
}
