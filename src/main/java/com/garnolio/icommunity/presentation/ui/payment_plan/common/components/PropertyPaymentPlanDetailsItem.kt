/*
 * Renders one payment-plan installment as a card split into two columns by a vertical divider. The
 * left column, 35% of the width from the start edge, shows the installment number and due date.
 * The right column shows the amount and, unless planType is 1 or isVisible is false, the remaining
 * amount. Each shown value appears as passed, and a null value drops its line instead of printing
 * a placeholder. The isVisible flag both tints the due date and gates the remaining-amount block,
 * so one value steers two parts of the card.
 */
package com.garnolio.icommunity.presentation.ui.payment_plan.common.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.garnolio.icommunity.presentation.components.card.SolidCard
import com.garnolio.icommunity.presentation.components.text.Body2
import com.garnolio.mabanyEdris.R
import dimens.appDimens
import colors.AppColors

/**
 * The "0" defaults apply only when an argument is omitted; an explicit null hides the matching
 * text. isVisible has no default and three distinct states, true, false and null, each handled
 * below.
 */
@Composable
fun PropertyPaymentPlanCompose(
    installment: String? = "0",
    label: String?="0",
    dueDate: String? = "0",
    amount: String? = "0",
    remainingAmount: String? = "0",
    isVisible: Boolean? ,
    planType:Int=0
) {

    // The minimum size keeps the card at least 100 by 120 dp even when most lines are hidden, and
    // the outer padding separates neighbouring cards.
    SolidCard(
        modifier = Modifier
            .padding(appDimens().spacing.medium)
            .defaultMinSize(minWidth = 100.dp, minHeight = 120.dp),
        content = {
            val padding = appDimens().spacing.medium * 2
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = padding, end = padding)

            ) {
                val (
                    installment1,
                    divider,
                    amount1
                ) = createRefs()

                // The guideline sits at 35% of the width measured from the start edge, so in
                // right-to-left layouts the narrow column is on the right; in a 400 dp wide layout
                // it lies 140 dp from the start.
                val guideline6 = createGuidelineFromStart(0.35f)


                Column(
                    modifier = Modifier
                        .padding(
                            start = appDimens().spacing.medium,
                            end = appDimens().spacing.medium
                        )
                        .wrapContentHeight()
                        .constrainAs(installment1) {
                            // Linking both top and bottom to the parent centres the column
                            // vertically when it is shorter than the card, and fillToConstraints
                            // stretches its width to exactly the space between the parent start
                            // and the guideline.
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(guideline6)
                            width = Dimension.fillToConstraints
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Padding on an empty Spacer yields a vertical gap of that size.
                    Spacer(modifier = Modifier.padding(top = appDimens().spacing.medium))
                    installment?.let {
                        // The label and value are joined with no separator, so any spacing must
                        // come from the string resource itself; the label text is followed
                        // directly by e.g. "3".
                        Body2(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(id = R.string.payment_installment) + it,
                            color = AppColors.textPrimary,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start
                        )
                    }
                    Spacer(modifier = Modifier.padding(top = appDimens().spacing.medium * 2))
                    Body2(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.property_payment_plan_due_date),
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start
                    )

                    dueDate?.let {
                        // The ambient direction is read before it is overridden below, so the
                        // alignment still follows the screen's real direction.
                        val direction = LocalLayoutDirection.current
                        // The date itself is always laid out left-to-right
                        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                            // Inside the forced left-to-right scope, End means the right edge, so
                            // on a right-to-left screen the date lines up on the same side as the
                            // headings above it.
                            Body2(
                                modifier = Modifier.fillMaxWidth(),
                                text = dueDate,
                                color = isVisible?.let {
                                    // true gives the active colour and false the inactive one,
                                    // while null falls through the elvis operator to the primary
                                    // text colour.
                                    if (isVisible == true) AppColors.statusActive
                                    else AppColors.statusInactive
                                } ?: AppColors.textPrimary,
                                textAlign = if (direction == LayoutDirection.Ltr) TextAlign.Start else TextAlign.End,
                            )

                        }
                    }
                    Spacer(modifier = Modifier.padding(top = appDimens().spacing.medium * 2))
                }

                Divider(
                    modifier = Modifier
                        .width(1.dp)
                        .constrainAs(divider) {
                            // Both horizontal anchors point at the guideline, since the right
                            // column also starts there, so the 1 dp line sits on the guideline
                            // while its height stretches to the full card.
                            start.linkTo(guideline6)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(amount1.start)
                            height = Dimension.fillToConstraints
                        },
                    color = AppColors.divider
                )

                Column(
                    modifier = Modifier
                        .padding(
                            start = appDimens().spacing.medium,
                            end = appDimens().spacing.medium
                        )
                        .wrapContentHeight()
                        .constrainAs(amount1) {
                            // The right column fills from the guideline to the parent end and is
                            // centred vertically like the left one.
                            start.linkTo(guideline6)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.padding(top = appDimens().spacing.medium))
                    Body2(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.property_payment_plan_value),
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End
                    )
                    // The currency text follows the amount after one space, so "1500" becomes
                    // "1500 " plus the currency resource.
                    amount?.let {
                        Body2(
                            modifier = Modifier.fillMaxWidth(),
                            text = "$it ${stringResource(id = R.string.utilities_pay_currency)}",
                            color = AppColors.textPrimary,
                            textAlign = TextAlign.End,
                        )
                    }

                    // Only an explicit false hides this block, so a null isVisible leaves it
                    // shown, while planType 1 hides it whatever the visibility. Changes to either
                    // value animate the block in or out.
                    AnimatedVisibility(
                        visible=
                        planType!=1 &&  isVisible!=false) {

                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Body2(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(id = R.string.property_payment_plan_remaining),
                                color = AppColors.textPrimary,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.End
                            )
                            // Even when the block is visible, a null remaining amount leaves only
                            // its heading.
                            remainingAmount?.let {
                                Body2(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = "$it ${stringResource(id = R.string.utilities_pay_currency)}",
                                    color = AppColors.textPrimary,
                                    textAlign = TextAlign.End,

                                )
                            }
                        }
                    }
                    // The bottom gap matches the left column's, so both columns end with the same
                    // spacing.
                    Spacer(modifier = Modifier.padding(top = appDimens().spacing.medium * 2))
                }

            }
        }
    )
}
