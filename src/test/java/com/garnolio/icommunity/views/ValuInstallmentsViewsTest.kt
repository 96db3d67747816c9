/*
 * Exercises the installment plans screen and the small label composables used across the
 * installment flow. InstallmentPlansView receives all its amounts, the plan list and two flags as
 * Compose state from the test. It reports user actions through onSelectInstallmentSlots, onNext
 * and onUpdate, which the test collects in local lists and counters. The long test walks the
 * screen in order: the read-only amounts, editing the flip amount and pressing Update, the grid of
 * plans, and then picking a plan so that Next becomes enabled. The second test only composes each
 * label slot and checks its text.
 */
package com.garnolio.icommunity.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.garnolio.icommunity.domain.valu_installments.check_bnpl.ValuInstallmentTenureModel
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.installment_plans.InstallmentPlansView
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.installment_plans.cashbackAmountLambda
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.installment_plans.financedAmountLambda
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.installment_plans.flipLambda
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.installment_plans.nextButtonLambda
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.installment_plans.purchaseFeesLambda
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.installment_plans.totalAmountLambda
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.installment_plans.updateButtonLambda
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.receipt.closeButtonLambda
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.user_verification.phoneNumberHintLambda
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.user_verification.proceedButtonLambda
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ValuInstallmentsViewsTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * There are four tenures, and the 9-month one is flagged selected. Next still starts disabled
     * because isInstallmentSlotsSelected starts false, so the flag on a plan does not enable it by
     * itself.
     */
    private val plans = listOf(
        ValuInstallmentTenureModel(tenorMonth = 3, emi = 3400.0, adminFees = 150.0),
        ValuInstallmentTenureModel(tenorMonth = 6, emi = 1750.0, adminFees = 250.0),
        ValuInstallmentTenureModel(tenorMonth = 9, emi = 1200.0, adminFees = 350.0, selected = true),
        ValuInstallmentTenureModel(tenorMonth = 12, emi = 950.0, adminFees = 450.0),
    )

    @Test
    fun installmentPlansShowTheAmountsAndTakeATenureThenNext() {
        val updates = mutableListOf<Pair<String, String>>()
        val chosen = mutableListOf<ValuInstallmentTenureModel>()
        var next = 0
        val flip = mutableStateOf("500")
        compose.setContent {
            AppTheme {
                InstallmentPlansView(
                    totalAmount = mutableStateOf("10000"),
                    financedAmount = mutableStateOf("8000"),
                    flipAmount = flip,
                    cashback = mutableStateOf("100"),
                    valuInstallmentSlots = mutableStateListOf(*plans.toTypedArray()),
                    isInstallmentSlotsSelected = mutableStateOf(false),
                    isUpdateAvailable = mutableStateOf(false),
                    onSelectInstallmentSlots = { chosen += it },
                    onNext = { next++ },
                    onUpdate = { f, c -> updates += f to c },
                )
            }
        }
        // The amounts are shown read-only; the flip amount can be changed and sent with Update.
        compose.onNodeWithText("10000").assertIsNotEnabled()
        compose.onNodeWithText("8000").assertIsNotEnabled()
        compose.onNodeWithText("Update").assertIsNotEnabled()
        // Replacing "500" with "750" is what enables Update. onUpdate then receives the new flip
        // amount paired with the unchanged cashback "100".
        compose.onNodeWithText("500").performTextReplacement("750")
        compose.onNodeWithText("Update").assertIsEnabled().performScrollTo().performClick()
        assertEquals(listOf("750" to "100"), updates)

        // Three plans a row: 3, 6 and 9 months side by side, 12 months below.
        val three = compose.onNodeWithText("3 Months").getBoundsInRoot()
        val nine = compose.onNodeWithText("9 Months").getBoundsInRoot()
        val twelve = compose.onNodeWithText("12 Months").getBoundsInRoot()
        // Equal tops put 3 and 9 months in one row, and a larger left puts 9 months to the right.
        // A larger top for 12 months puts it on the next row.
        assertEquals(three.top, nine.top)
        assertTrue(nine.left > three.left)
        assertTrue(twelve.top > three.top)
        // The monthly amount is the emi Double's text, 950.0, followed by " / Month".
        compose.onNodeWithText("950.0 / Month").assertExists()

        // Next waits for a plan; choosing one reports it and shows its fees.
        compose.onNodeWithText("Next").assertIsNotEnabled()
        // Clicking 6 months passes plans[1] itself to the callback. The screen then shows that
        // plan's adminFees, 250.0, in a disabled field.
        compose.onNodeWithText("6 Months").performScrollTo().performClick()
        assertEquals(listOf(plans[1]), chosen)
        compose.onNodeWithText("250.0").assertIsNotEnabled()
        // Selecting a plan enables Next, and one click raises next to 1.
        compose.onNodeWithText("Next").assertIsEnabled().performScrollTo().performClick()
        assertEquals(1, next)
    }

    @Test
    fun valuLabelSlotsShowTheirLabels() {
        compose.setContent {
            AppTheme {
                // Each slot is a no-argument composable that draws one label. The Column and Row
                // just hold them all in one tree, so a single pass of text checks covers every
                // slot.
                Column {
                    totalAmountLambda()
                    flipLambda()
                    cashbackAmountLambda()
                    financedAmountLambda()
                    purchaseFeesLambda()
                    phoneNumberHintLambda()
                    Row {
                        updateButtonLambda()
                        nextButtonLambda()
                        closeButtonLambda()
                        proceedButtonLambda()
                    }
                }
            }
        }
        listOf(
            "Total amount", "Flip", "Cashback amount", "Financed amount", "Purchase fees",
            "Check phone number hint", "Update", "Next", "Close", "Proceed",
        ).forEach { compose.onNodeWithText(it).assertExists() }
    }
}
