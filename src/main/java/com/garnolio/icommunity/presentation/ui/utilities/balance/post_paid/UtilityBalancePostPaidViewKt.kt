/*
 * Renders a post-paid utility balance screen from caller-owned Compose state. It shows a scrolling
 * card with the service label, meter serial, unit number, last reading date and the balance or
 * total due. Below the card is a bill-details button, and when actions are enabled, a pay note and
 * a pay button. Each input is a MutableState holder, so every composition reads current values,
 * and the view writes back into two of them: the bill-details click sets the utility's memberType
 * before calling its callback, and the pay click sets showBottomSheetOfPayment to true. Each
 * detail row appears only when its own field is non-null.
 */
package com.garnolio.icommunity.presentation.ui.utilities.balance.post_paid

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import colors.AppColors.errorColor
import colors.AppColors.textPrimary as normalColor
import colors.AppColors.buttonBackground as primaryColor
import colors.AppColors.textPrimary as textColor
import com.garnolio.icommunity.domain.service.Unit
import com.garnolio.icommunity.domain.utilities.Balance
import com.garnolio.icommunity.domain.utilities.Utility
import com.garnolio.icommunity.presentation.components.button.SolidActionOutlinedButton
import com.garnolio.icommunity.presentation.components.card.SolidCard
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.icommunity.presentation.components.text.Body3
import com.garnolio.icommunity.presentation.components.text.Footnotes
import com.garnolio.icommunity.utils.UtilitiesMemberType
import com.garnolio.mabanyEdris.R
import dimens.appDimens

/**
 * The callback types are written as kotlin.Unit because the imported domain Unit shadows the short
 * name here. The unit parameter is that domain type, read only for its unitNo.
 */
@SuppressLint("NotConstructor")
@Composable
fun UtilityBalancePostPaidView(
    balance: MutableState<Balance?>,
    showActions: Boolean,
    unit: MutableState<Unit>,
    utility: MutableState<Utility>,
    showBottomSheetOfPayment: MutableState<Boolean?>,
    navigateUp: () -> kotlin.Unit,
    onViewBillsDetailsClick: () -> kotlin.Unit,
) {
    // Dimensions are read once per composition and reused for every padding and spacer below, so
    // one change to the spacing scale resizes the whole screen consistently.
    val dimens = appDimens()
    // A null balance calls navigateUp once, from an effect rather than from the composition
    // itself. Nothing below renders in that case, because the
    // apply block needs a non-null serviceType.
    if (balance.value == null) {
        // The key is the imported domain Unit, a fixed reference, so the effect does not relaunch
        // while it stays composed. It leaves composition once balance becomes non-null and would
        // launch again if balance returned to null.
        LaunchedEffect(Unit) { navigateUp() }
    }
    // The block has the serviceType string as receiver but reads balance.value again instead of
    // using it. A non-null balance with a null serviceType therefore renders nothing, and because
    // balance itself is non-null, it triggers no navigation either.
    balance.value?.serviceType?.apply {
        // The start, top and end padding are 1.5 times the medium spacing, with no bottom padding,
        // so the pay button can sit low on the screen. For example, 16dp medium spacing gives 24dp
        // on those three sides.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = dimens.spacing.medium * 1.5f,
                    top = dimens.spacing.medium * 1.5f,
                    end = dimens.spacing.medium * 1.5f
                )
        ) {
            // The weight makes the list take all height left over after the optional actions
            // column, which keeps the note and pay button pinned below the scrolling content.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
            ) {
                // There is a single item, so the card and the bill-details button scroll together
                // as one block rather than as separate lazy rows.
                item {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .fillMaxSize()
                    ) {
                        // Only the detail rows sit inside the card. The bill-details button below
                        // is a sibling, so it stays outside the card's background.
                        SolidCard(
                            modifier = Modifier
                                .padding(dimens.spacing.medium)
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                                modifier = Modifier
                                    .padding(start = dimens.spacing.medium, end = dimens.spacing.medium)
                            ) {
                                Spacer(modifier = Modifier.height(dimens.spacing.medium / 2))
                                if (balance.value?.serviceType != null) {
                                    // The label compares case-insensitively against electricity,
                                    // so "Electricity" or "ELECTRICITY" picks the electricity
                                    // string. Any other value, including an unknown type such as
                                    // "gas", falls back to the water string.
                                    Body2(
                                        text = stringResource(
                                            if (balance.value?.serviceType?.lowercase() == "ELECTRICITY".lowercase()) R.string.utilities_electricity
                                            else R.string.utilities_water
                                        ),
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        color = textColor,
                                        fontWeight = FontWeight.SemiBold,
                                        textAlign = TextAlign.Start
                                    )
                                    Spacer(modifier = Modifier.height(dimens.spacing.medium / 2))
                                }
                                // meter serial
                                balance.value?.meterSerial?.let { meterSerial ->
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        // Both cells in each row carry weight 1f, so label and
                                        // value split the row in half. The label aligns to the
                                        // start and the value to the end, and long values wrap
                                        // within their half.
                                        Body3(
                                            text = stringResource(R.string.utilities_meter_serial),
                                            modifier = Modifier.fillMaxWidth().weight(1f),
                                            color = textColor,
                                            fontWeight = FontWeight.Normal,
                                            textAlign = TextAlign.Start
                                        )
                                        Body3(
                                            text = meterSerial,
                                            modifier = Modifier.fillMaxWidth().weight(1f),
                                            color = textColor,
                                            fontWeight = FontWeight.Normal,
                                            textAlign = TextAlign.End
                                        )
                                    }
                                }
                                // unit
                                unit.value.unitNo?.let { unitNo ->
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        // This row reads the separate unit state rather than
                                        // balance, so it depends on the caller keeping unit in
                                        // step with the shown balance.
                                        Body3(
                                            text = stringResource(R.string.utilities_unit),
                                            modifier = Modifier.fillMaxWidth().weight(1f),
                                            color = textColor,
                                            fontWeight = FontWeight.Normal,
                                            textAlign = TextAlign.Start
                                        )
                                        Body3(
                                            text = unitNo,
                                            modifier = Modifier.fillMaxWidth().weight(1f),
                                            color = textColor,
                                            fontWeight = FontWeight.Normal,
                                            textAlign = TextAlign.End
                                        )
                                    }
                                }
                                // last reading date
                                balance.value?.lastReadingDate?.let { lastReadingDate ->
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        // The date is shown as the string held on the balance,
                                        // with no parsing or formatting in this view.
                                        Body3(
                                            text = stringResource(R.string.utilities_last_reading_date),
                                            modifier = Modifier.fillMaxWidth().weight(1f),
                                            color = textColor,
                                            fontWeight = FontWeight.Normal,
                                            textAlign = TextAlign.Start
                                        )
                                        Body3(
                                            text = lastReadingDate,
                                            modifier = Modifier.fillMaxWidth().weight(1f),
                                            color = textColor,
                                            fontWeight = FontWeight.Normal,
                                            textAlign = TextAlign.End
                                        )
                                    }
                                }

                                // Total Due
                                Spacer(Modifier.padding(dimens.spacing.medium / 2))
                                // The amount row appears only when actualBalance is non-null.
                                // Inside it, the label appears only when isTotalDue is also known,
                                // and without the label the amount is the only weighted child, so
                                // it fills the row, still end-aligned.
                                balance.value?.actualBalance?.let { actualBalance ->
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        // A true isTotalDue selects the total-due label and false
                                        // selects the plain balance label. Both use semi-bold text
                                        // to set the row apart from the detail rows above.
                                        balance.value?.isTotalDue?.let { isTotalDue ->
                                            Body3(
                                                text = stringResource(
                                                    if (isTotalDue) R.string.utilities_total_due
                                                    else R.string.utilities_balance
                                                ),
                                                modifier = Modifier.fillMaxWidth().weight(1f),
                                                color = textColor,
                                                fontWeight = FontWeight.SemiBold,
                                                textAlign = TextAlign.Start
                                            )
                                        }

                                        // The amount is drawn in the error colour only when
                                        // isTotalDue is exactly true. False or null both give the
                                        // normal text colour.
                                        Body3(
                                            text = actualBalance.toString(),
                                            modifier = Modifier.fillMaxWidth().weight(1f),
                                            color = if (balance.value?.isTotalDue == true) errorColor else normalColor,
                                            fontWeight = FontWeight.SemiBold,
                                            textAlign = TextAlign.End
                                        )
                                    }
                                    // This trailing spacer belongs to the amount row, so the card
                                    // loses that bottom gap when actualBalance is null.
                                    Spacer(modifier = Modifier.height(dimens.spacing.medium / 2))
                                }

                            }
                        }
                        // Remembering the click lambda on utility and onViewBillsDetailsClick
                        // keeps the same instance across recompositions until either of those
                        // changes.
                        SolidActionOutlinedButton(
                            text = stringResource(R.string.utilities_view_bills_details),
                            color = primaryColor,
                            modifier = Modifier
                                .padding(dimens.spacing.medium)
                                .align(Alignment.CenterHorizontally),
                            onClick = remember(
                                utility,
                                onViewBillsDetailsClick
                            ) {
                                {
                                    // This assigns a property on the current Utility object rather
                                    // than replacing utility.value. It runs before the callback so
                                    // the callback sees POSTPAID already set.
                                    utility.value.memberType = UtilitiesMemberType.POSTPAID
                                    onViewBillsDetailsClick()
                                }
                            }
                        )
                    }
                }
            }
            // With showActions false, the note, the pay button and their spacers are all omitted,
            // and the list's weight lets the card area take the full height.
            if (showActions) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    // The note is centred and padded on all sides by the medium spacing,
                    // independent of the card's own padding.
                    Footnotes(
                        modifier = Modifier
                            .padding(dimens.spacing.medium),
                        text = stringResource(R.string.utilities_pay_note),
                        color = textColor,
                        textAlign = TextAlign.Center
                    )
                    // Padding on an empty Spacer sizes it by padding on both sides, so medium
                    // padding yields a gap twice the medium spacing, e.g. 32dp for 16dp medium.
                    Spacer(Modifier.padding(dimens.spacing.medium))
                    // The pay button is shown whenever the total-due flag is known
                    balance.value?.isTotalDue?.let {
                        // The remembered lambda only sets showBottomSheetOfPayment to true. It
                        // keeps one instance while the same state holder is passed in, and does
                        // nothing else when clicked.
                        SolidActionOutlinedButton(
                            text = stringResource(R.string.utilities_pay),
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally),
                            onClick = remember(showBottomSheetOfPayment) {
                                { showBottomSheetOfPayment.value = true }
                            }
                        )
                    }
                    // This spacer mirrors the one above the button, leaving twice the medium
                    // spacing beneath the pay button as bottom margin, since the outer column adds
                    // no bottom padding.
                    Spacer(Modifier.padding(dimens.spacing.medium))
                }
            }
        }
    }
}
