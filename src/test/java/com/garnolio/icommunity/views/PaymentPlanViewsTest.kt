/*
 * Renders the property payment-plan item and the MarakezPaymentPlanItemView under Robolectric and
 * checks their labels and values. Expected strings are the app's label texts combined with the
 * passed values. One such case is the installment number written straight after its label; another
 * is amounts followed by a currency label.
 */
package com.garnolio.icommunity.views

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.garnolio.icommunity.domain.payment_plan.marakez.Installment
import com.garnolio.icommunity.presentation.ui.payment_plan.common.components.PropertyPaymentPlanCompose
import com.garnolio.icommunity.presentation.ui.payment_plan.marakez_payment_plan.MarakezPaymentPlanItemView
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentPlanViewsTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun propertyPlanInstallment() {
        compose.setContent {
            AppTheme {
                PropertyPaymentPlanCompose(
                    installment = "3", dueDate = "01/06/2025", amount = "25000", remainingAmount = "10000",
                    isVisible = true
                )
            }
        }
        // The installment label and its number are joined with no space. Each amount is followed
        // by one space and the currency text.
        listOf(
            "Payment installment3", "Property payment plan due date", "01/06/2025", "Property payment plan value",
            "25000 Utilities pay currency", "Property payment plan remaining", "10000 Utilities pay currency"
        ).forEach { compose.onNodeWithText(it).assertIsDisplayed() }
    }

    @Test
    fun propertyPlanHidesRemainingAmount() {
        compose.setContent {
            AppTheme {
                // planType 1 hides the remaining-amount row even though isVisible is true; the
                // amount row still shows.
                PropertyPaymentPlanCompose(installment = "1", dueDate = "01/01/2025", amount = "5000", remainingAmount = "0", isVisible = true, planType = 1)
            }
        }
        compose.onNodeWithText("5000 Utilities pay currency").assertIsDisplayed()
        compose.onNodeWithText("Property payment plan remaining").assertDoesNotExist()
    }

    @Test
    fun marakezInstallment() {
        compose.setContent {
            // The first argument is an index, 0 here. paidAmount is null, to check how a missing
            // value is shown.
            AppTheme { MarakezPaymentPlanItemView(0, Installment(type = "Down payment", installmentDate = "01/01/2025", amount = "50000", paidAmount = null)) }
        }
        listOf(
            "Payment plan type", "Down payment", "Payment plan due date", "01/01/2025", "Payment plan amount",
            "50000 EGP", "Payment plan paid amount"
        ).forEach { compose.onNodeWithText(it).assertIsDisplayed() }
        // A null paidAmount must not appear as the word "null" anywhere, though its label still
        // shows.
        compose.onNodeWithText("null", substring = true).assertDoesNotExist()
    }
}
