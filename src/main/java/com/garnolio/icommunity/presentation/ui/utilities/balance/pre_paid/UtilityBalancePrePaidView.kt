/*
 * Renders the pre-paid utility balance screen: one card with the service label, meter serial, unit
 * number, last reading date and balance, a button to open the balance details, and an optional pay
 * section. All inputs arrive as MutableState owned by the caller. The view reads balance, unit and
 * utility, and writes back only utility.value.memberType and showBottomSheetOfPayment.value. If
 * the balance is null it asks the caller to navigate up. If the balance has no serviceType,
 * nothing is drawn at all.
 */
package com.garnolio.icommunity.presentation.ui.utilities.balance.pre_paid

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import colors.AppColors.buttonBackground as ActionColor
import colors.AppColors.errorColor as ErrorColor
import colors.AppColors.textPrimary as PrimaryColor
import colors.AppColors.textPrimary as TextColor
import dimens.appDimens

/**
 * Draws the screen only while balance.value?.serviceType is non-null. Each detail row appears only
 * when its own field is non-null, so a balance with just a serviceType shows a card holding only
 * the service label. The two click handlers tag the utility as PREPAID before calling
 * onViewBillsDetailsClick, and raise showBottomSheetOfPayment, so the caller must observe those
 * states to react.
 */
@SuppressLint("NotConstructor")
@Composable
fun UtilityBalancePrePaidView(
    balance: MutableState<Balance?>,
    showPayButton:Boolean,
    unit: MutableState<Unit>,
    utility:  MutableState<Utility>,
    showBottomSheetOfPayment: MutableState<Boolean>,
    navigateUp: () -> kotlin.Unit,
    onViewBillsDetailsClick: () -> kotlin.Unit
) {

    // Spacing values come from the theme. The outer padding uses medium * 1.5 on start, top and
    // end but none at the bottom, so the pay section sits flush with the bottom edge.
    val dimens = appDimens()

    // Nothing to show without a balance
    if (balance.value == null  ) {
        // This runs once, from an effect rather than from the composition; composition continues,
        // and the block below draws nothing because its null checks fail.
        LaunchedEffect(Unit) { navigateUp() }
    }

    // This null check gates the whole layout, not just the label. A non-null balance with a null
    // serviceType leaves the screen empty without navigating up, because the effect above only
    // fires on a null balance.
    balance.value?.serviceType?.let {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = dimens.spacing.medium * 1.5f, top = dimens.spacing.medium * 1.5f, end = dimens.spacing.medium * 1.5f
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
        // weight(1f) gives the list all height left over after the pay section, so that section
        // stays pinned below the scrolling content instead of scrolling with it.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            content = {
                item {
                    Column(

                        modifier = Modifier
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A Spacer sized only by padding gets that padding on both sides, so
                        // padding(medium) yields a gap of 2 × medium, and the medium / 2 spacers
                        // below yield a gap of one medium.
                        Spacer(modifier = Modifier.padding(dimens.spacing.medium))
                        SolidCard(modifier = Modifier.fillMaxWidth()) {

                            Column(
                                modifier = Modifier
                                    .padding(start = dimens.spacing.medium, end = dimens.spacing.medium),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Spacer(modifier = Modifier.padding(dimens.spacing.medium / 2))

                                // The serviceType is already known to be non-null from the outer
                                // check; this inner let only rebinds it as it for the comparison.
                                balance.value?.serviceType?.let {

                                    // The comparison ignores case, so "electricity" and
                                    // "Electricity" both pick the electricity label. Any other
                                    // value, including an unknown type such as "gas", falls
                                    // through to the water label.
                                    Body2(
                                        Modifier.fillMaxWidth(), stringResource(
                                            id = if (it.lowercase() == "ELECTRICITY".lowercase()) R.string.utilities_electricity else R.string.utilities_water
                                        ), color = TextColor, maxLines = 5, fontWeight = FontWeight.Medium

                                    )
                                    Spacer(modifier = Modifier.padding(dimens.spacing.medium / 2))
                                }

                                balance.value?.meterSerial?.let {

                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        // Both cells carry weight(1f), so label and value split
                                        // the row evenly. A long value wraps up to six lines
                                        // rather than pushing the label aside.
                                        Body3(modifier= Modifier.weight(1f), text = stringResource(id = R.string.utilities_meter_serial ), color = TextColor
                                       , maxLines = 5, fontWeight = FontWeight.Normal)
                                        Body3(modifier= Modifier.fillMaxWidth().weight(1f), text = it, color = TextColor
                                        , maxLines = 6, fontWeight = FontWeight.Normal)
                                    }
                                }

                                // Unlike the other rows, the unit number comes from the unit
                                // state, not from the balance, so it can show even when the
                                // balance lacks meter data.
                                unit.value.unitNo?.let {

                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        Body3(modifier= Modifier.weight(1f), text = stringResource(id = R.string.utilities_unit ), color = TextColor
                                            , maxLines = 5, fontWeight = FontWeight.Normal)
                                        Body3(modifier= Modifier.fillMaxWidth().weight(1f), text = it, color = TextColor
                                            , maxLines = 6, fontWeight = FontWeight.Normal)
                                    }
                                }

                                balance.value?.lastReadingDate?.let {

                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        Body3(modifier= Modifier.weight(1f), text = stringResource(id = R.string.utilities_last_reading_date ), color = TextColor
                                            , maxLines = 5, fontWeight = FontWeight.Normal)
                                        Body3(modifier= Modifier.fillMaxWidth().weight(1f), text = it, color = TextColor
                                            , maxLines = 6, fontWeight = FontWeight.Normal)
                                    }
                                }

                                Spacer(modifier = Modifier.padding(dimens.spacing.medium / 2))

                                // The closing spacer sits inside this let, so when actualBalance
                                // is null the card ends right after the half spacer above.
                                balance.value?.actualBalance?.let {

                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalAlignment = Alignment.Top
                                    ) {
                                        Body3(modifier= Modifier.weight(1f), text = stringResource(id = R.string.utilities_balance ), color = TextColor
                                            , maxLines = 5, fontWeight = FontWeight.Medium)
                                        // The amount is printed with toString(), with no currency
                                        // or rounding. It turns ErrorColor only when isTotalDue is
                                        // exactly true; null or false both give PrimaryColor.
                                        Body3(modifier= Modifier.fillMaxWidth().weight(1f), text = it.toString(), color = if(balance.value?.isTotalDue == true) ErrorColor else PrimaryColor, maxLines = 6, fontWeight = FontWeight.Medium)
                                    }
                                    Spacer(modifier = Modifier.padding(dimens.spacing.medium / 2))
                                }
                            }
                        }

                        Spacer(modifier = Modifier.padding(dimens.spacing.medium))
                        // This button sits inside the list item, so it scrolls with the card. The
                        // pay button below stays fixed.
                        SolidActionOutlinedButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.CenterHorizontally),
                            text = stringResource(R.string.utilities_view_balance_details),
                            color = ActionColor,
                            onClick = remember(utility, onViewBillsDetailsClick) {
                                {
                                    // The tag must be set before the callback runs, so whatever
                                    // screen the callback opens sees the utility marked PREPAID.
                                    // The field is mutated on the current object in place rather
                                    // than by assigning a new value to the state.
                                    utility.value.memberType = UtilitiesMemberType.PREPAID
                                    onViewBillsDetailsClick()
                                }
                            },
                        )
                    }
                }
            }
        )
        // showPayButton is a plain Boolean and not a state, so the pay section toggles only when
        // the caller recomposes this view with a new value.
        if(showPayButton) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.padding(dimens.spacing.medium))
                // The note is capped at three lines, so a longer translation is cut off.
                Footnotes(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.utilities_pay_pre_note),
                    color = TextColor,
                    maxLines = 3
                )

                Spacer(modifier = Modifier.padding(dimens.spacing.medium))
                SolidActionOutlinedButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                    ,
                    text = stringResource(R.string.utilities_pay_pre),
                    onClick = remember(showBottomSheetOfPayment) {
                        {
                             // The flag is only ever set to true here. Closing the sheet and
                             // resetting the flag is left to whoever observes
                             // showBottomSheetOfPayment.
                             showBottomSheetOfPayment.value = true

                        }
                    },
                )


                // This bottom spacer stands in for the bottom padding that the outer Column leaves
                // out.
                Spacer(modifier = Modifier.padding(dimens.spacing.medium))
            }
        }
        }




    }


}
