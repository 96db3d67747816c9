/*
 * Checks TicketDetailsView for a pending permit and an approved permit. The show helper composes
 * the view with the given flags and routes the cancel callback into the cancelled list. A test can
 * therefore assert both what is drawn and which permit id the cancel button reported.
 */
package com.garnolio.icommunity.views

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.garnolio.icommunity.domain.truck_permit.Supplier
import com.garnolio.icommunity.domain.truck_permit.TruckPermitsData
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import com.garnolio.icommunity.presentation.ui.truck_permits.permit_details.TicketDetailsView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TruckPermitViewsTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Records every id passed to the cancel callback. JUnit builds a fresh test instance for each
     * test, so the list starts empty every time.
     */
    private val cancelled = mutableListOf<String>()

    private fun show(permit: TruckPermitsData, showEndDate: Boolean, mode: Int) = compose.setContent {
        AppTheme { TicketDetailsView(permit, showEndDate, { cancelled += it }, mode) }
    }

    @Test
    fun pendingPermitCanBeCancelled() {
        show(
            TruckPermitsData(
                id = "p-7", supplier = Supplier("Nile Movers"), status = "Pending", startDate = "1 May 2025",
                endDate = "3 May 2025", creationDate = "28 Apr 2025", approvalDate = null
            ),
            showEndDate = true, mode = 0
        )

        compose.onNodeWithText("Request details").assertExists()
        compose.onNodeWithText("Nile Movers").assertExists()
        compose.onNodeWithText("Status: Pending").assertExists()
        // With showEndDate true, the start and end dates are joined with " - " after the "Ticket
        // date: " prefix.
        compose.onNodeWithText("Ticket date: 1 May 2025 - 3 May 2025").assertExists()
        compose.onNodeWithText("Creation date: 28 Apr 2025").assertExists()
        // A null approvalDate removes the whole row, label included, so even a substring match on
        // the label finds nothing.
        compose.onNodeWithText("Approval date:", substring = true).assertDoesNotExist()
        compose.onNodeWithText("Cancel request").performClick()
        assertEquals(listOf("p-7"), cancelled)
    }

    @Test
    fun approvedPermitInViewModeHasNoCancel() {
        show(
            TruckPermitsData(id = "p-9", status = "Approved", startDate = "1 May 2025", endDate = "3 May 2025", approvalDate = "29 Apr 2025"),
            showEndDate = false, mode = 1
        )
        // showEndDate false leaves only the start date. Mode 1 together with the Approved status
        // gives no cancel button.
        compose.onNodeWithText("Ticket date: 1 May 2025").assertExists()
        compose.onNodeWithText("Approval date: 29 Apr 2025").assertExists()
        compose.onNodeWithText("Cancel request").assertDoesNotExist()
    }
}
