/*
 * Renders one invoice row on its own under the app theme and checks that the description, due date
 * and formatted amount appear, and that tapping the row hands that same invoice to the click
 * callback. The amount 1250.5 must show as EGP 1,250.50, with a currency prefix, a grouping comma
 * and two decimals.
 */
package com.garnolio.icommunity.views

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.garnolio.icommunity.domain.bills.Invoice
import com.garnolio.icommunity.presentation.ui.bills.listing.tabs_content.BillItemView
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillsListingViewsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun billItemShowsTheInvoiceAndOpensIt() {
        val invoice = Invoice(id = "inv-7", description = "Maintenance Q2", dueDate = "30 Jun 2030", amount = 1250.5, overdue = true)
        // Records every invoice the callback receives, so the final check also proves that exactly
        // one call was made.
        val opened = mutableListOf<Invoice>()
        compose.setContent { AppTheme { BillItemView(invoice) { opened += it } } }
        compose.onNodeWithText("Maintenance Q2").assertExists()
        compose.onNodeWithText("30 Jun 2030").assertExists()
        compose.onNodeWithText("EGP 1,250.50").assertExists()

        compose.onNodeWithText("Maintenance Q2").performClick()
        assertEquals(listOf(invoice), opened)
    }
}
