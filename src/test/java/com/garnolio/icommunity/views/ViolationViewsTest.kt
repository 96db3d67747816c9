/*
 * Composes the violation views from Violation objects parsed out of JSON with Gson and checks
 * their labels, conditional rows and callbacks. Each test sets content once. Clicks go to shared
 * recorders: selected for item taps and paid for pay presses. The pay sheet test reads its two
 * state holders back. Fields left out of a JSON string stay unset, which is how the unpayable case
 * is built.
 */
package com.garnolio.icommunity.views

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.garnolio.icommunity.domain.violations.Violation
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import com.garnolio.icommunity.presentation.ui.violations.emaar_details.EmaarViolationDetailsView
import com.garnolio.icommunity.presentation.ui.violations.emaar_details.ViolationPayBottomSheetView
import com.garnolio.icommunity.presentation.ui.violations.emaar_listings.EmaarViolationItemView
import com.garnolio.icommunity.presentation.ui.violations.listing.ViolationItemView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViolationViewsTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Collects each violation handed to an item's click callback. It starts empty for every test
     * because JUnit makes a new test instance each time.
     */
    private val selected = mutableListOf<Violation?>()
    private var paid = 0

    /**
     * Gson sets only the fields present in the string, so this one helper builds both full and
     * near-empty violations.
     */
    private fun violation(json: String): Violation = Gson().fromJson(json, Violation::class.java)

    private val emaarViolation = violation(
        """{"createdDate":"2 May 2025","caseNumber":"C-310","subType":"Parking","rate":"500",
           "emaarDescription":"Car left on the lawn","payable":true}"""
    )

    @Test
    fun payableEmaarViolationDetails() {
        compose.setContent { AppTheme { EmaarViolationDetailsView(emaarViolation) { paid++ } } }

        compose.onNodeWithText("Date issued: 2 May 2025").assertExists()
        compose.onNodeWithText("C-310").assertExists()
        compose.onNodeWithText("Parking").assertExists()
        // The rate field is shown after the "Payment amount " prefix.
        compose.onNodeWithText("Payment amount 500").assertExists()
        compose.onNodeWithText("Car left on the lawn").assertExists()
        // payable true hides the disclaimer and shows Pay in its place.
        compose.onNodeWithText("Pay disclaimer").assertDoesNotExist()
        compose.onNodeWithText("Pay").performClick()
        assertEquals(1, paid)
    }

    @Test
    fun unpayableEmaarViolationShowsDisclaimer() {
        // Only caseNumber is given, so payable is unset and the view is expected to take the
        // unpayable branch.
        compose.setContent { AppTheme { EmaarViolationDetailsView(violation("""{"caseNumber":"C-311"}""")) { paid++ } } }

        compose.onNodeWithText("Pay disclaimer").assertExists()
        compose.onNodeWithText("Pay").assertDoesNotExist()
        // With no description, the Description heading is left out as well.
        compose.onNodeWithText("Description").assertDoesNotExist()
    }

    @Test
    fun emaarViolationItem() {
        compose.setContent { AppTheme { EmaarViolationItemView(emaarViolation) { selected += it } } }

        compose.onNodeWithText("Date issued: 2 May 2025").assertExists()
        compose.onNodeWithText("Parking").assertExists()
        compose.onNodeWithText("Payment amount 500").assertExists()
        // Tapping the case number reaches the item's click handler, which passes back the same
        // violation object.
        compose.onNodeWithText("C-310").performClick()
        assertEquals(listOf(emaarViolation), selected)
    }

    @Test
    fun violationItemLabelsTypeAndStatus() {
        val penalty = violation(
            """{"type":"Penalty","categoryName":"Noise","status":"No Action","description":"Music after midnight",
               "dateIssued":"3 May 2025","violationDate":"1 May 2025"}"""
        )
        compose.setContent { AppTheme { ViolationItemView(penalty) { selected += it } } }

        compose.onNodeWithText("Penalty").assertExists()
        compose.onNodeWithText("Noise").assertExists()
        compose.onNodeWithText("Status:").assertExists()
        // The stored status "No Action" is expected to be displayed as "No action".
        compose.onNodeWithText("No action").assertExists()
        compose.onNodeWithText("Music after midnight").assertExists()
        compose.onNodeWithText("Date issued: 3 May 2025").assertExists()
        // The violation date gets the "Date: " prefix, separate from "Date issued: ", and tapping
        // it selects the whole item.
        compose.onNodeWithText("Date: 1 May 2025").performClick()
        assertEquals(listOf(penalty), selected)
    }

    @Test
    fun payBottomSheet() {
        val amount = mutableStateOf("")
        // method holds "0" for online payment and "1" for installments, as the clicks below show.
        // The empty amount leaves the hint visible.
        val method = mutableStateOf("0")
        compose.setContent { AppTheme { ViolationPayBottomSheetView(amount, method) { paid++ } } }

        compose.onNodeWithText("Pay amount hint").assertExists()
        compose.onNodeWithText("Pay installments").performClick()
        assertEquals("1", method.value)
        compose.onNodeWithText("Pay online").performClick().assertIsSelected()
        assertEquals("0", method.value)
        compose.onNodeWithText("Pay").performClick()
        assertEquals(1, paid)
    }
}
