/*
 * Renders a single payment-plan installment as a card with two equal-width columns separated by a
 * thin vertical divider. The left column shows the installment type and due date, and the right
 * column shows the amount and paid amount, each followed by a currency label. Every value sits
 * under a bold localized heading, and a missing value shows as empty text. A spacer after the card
 * separates it from whatever is laid out next.
 */
package com.garnolio.icommunity.presentation.ui.payment_plan.marakez_payment_plan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnolio.icommunity.domain.payment_plan.marakez.Installment
import com.garnolio.icommunity.presentation.components.card.SolidCard
import com.garnolio.icommunity.presentation.components.text.Body2
import colors.AppColors
import dimens.appDimens
import com.garnolio.mabanyEdris.R

/**
 * Emits two siblings, the card and then a spacer, so the caller's layout stacks them. Only the
 * fields of item are read to build the text.
 */
@Composable
fun MarakezPaymentPlanItemView(position: Int, item: Installment) {

    // Horizontal padding is twice the medium spacing and vertical padding is zero, so vertical
    // gaps between cards come only from the trailing spacer.
    SolidCard(
        modifier = Modifier
            .padding(
                start = appDimens().spacing.medium * 2,
                top = 0.dp,
                end = appDimens().spacing.medium * 2,
                bottom = 0.dp
            )
            .fillMaxWidth()
            .wrapContentHeight(),
        content = {
            Row(
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(0.dp),
            ) {
                // Weight 1f on both columns splits the row width evenly, and weight decides the
                // final width over fillMaxWidth. For example, a 300dp row gives each column about
                // 149.5dp after the 1dp divider.
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(appDimens().spacing.medium * 2),
                ) {
                    Body2(
                        text = stringResource(id = R.string.payment_plan_type),
                        modifier = Modifier,
                        color = AppColors.Text,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                    )
                    // A null type falls back to an empty string, so the heading still appears with
                    // a blank line beneath it.
                    Body2(
                        text = item.type?:"",
                        modifier = Modifier,
                        color = AppColors.Text,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                    )
                    // Padding on an empty Spacer gives it that padding on every side. Its height
                    // is therefore twice the medium spacing, which separates the two heading/value
                    // pairs.
                    Spacer(modifier = Modifier.padding(appDimens().spacing.medium))
                    Body2(
                        text = stringResource(id = R.string.payment_plan_due_date),
                        modifier = Modifier,
                        color = AppColors.Text,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                    )
                    Body2(
                        text = item.installmentDate?:"",
                        modifier = Modifier,
                        color = AppColors.Text,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                    )

                }
                // Row height is IntrinsicSize.Min, so fillMaxHeight here stretches the divider to
                // the taller column. Without that, the row's wrap-content height would give the
                // divider no bounded height to fill.
                Divider(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight(),
                    color = AppColors.Divider,
                    thickness = 1.dp,
                )
                // Unlike the left column, this one is centered vertically in the row. When the
                // left column is taller, the amounts sit in the middle rather than at the top.
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(appDimens().spacing.medium * 2)
                        .align(Alignment.CenterVertically),
                ) {
                    Body2(
                        text = stringResource(id = R.string.payment_plan_amount),
                        modifier = Modifier,
                        color = AppColors.Text,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                    )
                    // The currency label is appended even when amount is null. For example, "1500"
                    // becomes "1500 " plus the label, while null yields a leading space followed
                    // by the label alone.
                    Body2(
                        text = item.amount.orEmpty() + " " + stringResource(id = R.string.EGP),
                        modifier = Modifier,
                        color = AppColors.Text,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                    )
                    Spacer(modifier = Modifier.padding(appDimens().spacing.medium))
                    Body2(
                        text = stringResource(id = R.string.payment_plan_paidamount),
                        modifier = Modifier,
                        color = AppColors.Text,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                    )
                    // Paid amount uses the same concatenation as amount, so a null value likewise
                    // shows only the currency label.
                    Body2(
                        text = item.paidAmount.orEmpty() + " " + stringResource(id = R.string.EGP),
                        modifier = Modifier,
                        color = AppColors.Text,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                    )
                }
            }
        }
    )
    // This spacer sits outside the card and measures twice the medium spacing, creating the gap
    // before the next item.
    Spacer(modifier = Modifier.padding(appDimens().spacing.medium))
}
