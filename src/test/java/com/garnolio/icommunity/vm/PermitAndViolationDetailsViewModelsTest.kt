/*
 * Robolectric tests for the truck permit details and violation details view models, against a
 * Backend seeded with two permits (7 pending, 8 rejected) and two violations (C-55 payable, C-56
 * not). Permit tests pass an id argument, let the model load it, and check how cancel updates both
 * the model and the backend record. Violation tests pass a Violation, a Unit and optionally a
 * PropertyItem as arguments. Paying should create a single backend payment order and expose its id
 * and checkout URL.
 */
package com.garnolio.icommunity.vm

import com.garnolio.icommunity.data.Backend
import com.garnolio.icommunity.domain.common.PropertyItem
import com.garnolio.icommunity.domain.service.Unit
import com.garnolio.icommunity.domain.violations.Violation
import com.garnolio.icommunity.presentation.ui.truck_permits.permit_details.PermitDetailsViewModel
import com.garnolio.icommunity.presentation.ui.violations.emaar_details.EmaarViolationDetailsEvent
import com.garnolio.icommunity.presentation.ui.violations.emaar_details.EmaarViolationDetailsViewModel
import com.garnolio.icommunity.utils.Status
import com.google.gson.Gson
import events.TruckPermitsEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermitAndViolationDetailsViewModelsTest {

    @get:Rule
    val backend = Backend(
        """{
          "truckPermits": [
            {"id": "7", "supplier": {"name": "Nile Movers"}, "status": "Pending", "startDate": "2026-01-10"},
            {"id": "8", "supplier": {"name": "Delta Freight"}, "status": "Rejected", "startDate": "2026-02-01"}
          ],
          "violations": [
            {"caseNumber": "C-55", "rate": "500", "payable": true},
            {"caseNumber": "C-56", "rate": "300", "payable": false}
          ]
        }"""
    )

    /**
     * Builds the "violationObject" argument by parsing a small JSON object with Gson, setting only
     * the case number and rate.
     */
    private fun violation(caseNumber: String, rate: String) =
        "violationObject" to Gson().fromJson("""{"caseNumber": "$caseNumber", "rate": "$rate"}""", Violation::class.java)

    /**
     * The unit argument's externalId "villa" later shows up as the order's propertyType.
     */
    private val unit = "violationUnit" to Gson().fromJson("""{"id": "u1", "externalId": "villa"}""", Unit::class.java)

    @Test
    fun permitDetailsLoadAndCancel() {
        val model = viewModel<PermitDetailsViewModel>("truck_permit_details" to "7")
        awaitUntil { model.permitsData.value.id == "7" }
        assertEquals("Nile Movers", model.permitsData.value.supplier?.name)

        model.onTriggerEvent(TruckPermitsEvent.CancelTicket)
        // A cancel on a pending permit sets isCancelled, and the backend record's status becomes
        // "Cancelled".
        awaitUntil { model.isCancelled.value }
        assertEquals("Cancelled", backend.server.get("truckPermits", "id", "7")["status"].asString)
    }

    @Test
    fun permitFromANotificationLoadsItsItem() {
        // With the notification flag set, the "item_id" value (8) is loaded instead of the details
        // id (7).
        val model = viewModel<PermitDetailsViewModel>("truck_permit_details" to "7", "is_form_notification" to true, "item_id" to "8")
        awaitUntil { model.permitsData.value.id == "8" }
        assertEquals("Rejected", model.permitsData.value.status)
    }

    @Test
    fun permitErrorsAreShown() {
        val model = viewModel<PermitDetailsViewModel>("truck_permit_details" to "9")
        awaitUntil { model.errorMessage.value != null }
        // An unknown id gives the backend's "Not found" message.
        assertEquals("Not found", model.errorMessage.value)

        val rejected = viewModel<PermitDetailsViewModel>("truck_permit_details" to "8")
        awaitUntil { rejected.permitsData.value.id == "8" }
        rejected.onTriggerEvent(TruckPermitsEvent.CancelTicket)
        awaitUntil { rejected.errorMessage.value != null }
        // Cancelling the rejected permit is refused with the backend's message, and isCancelled
        // stays false.
        assertEquals("A rejected permit can't be cancelled", rejected.errorMessage.value)
        assertFalse(rejected.isCancelled.value)
    }

    @Test
    fun payingAViolationGivesItsCheckoutPageAndOrder() {
        val model = viewModel<EmaarViolationDetailsViewModel>(violation("C-55", "500"), unit,
            "violationProperty" to PropertyItem("A-101", unitId = "u1"))
        // The rate is taken from the violation argument before any request is made.
        assertEquals("500", model.rate.value)

        model.onTriggerEvent(EmaarViolationDetailsEvent.PayViolationBill)
        awaitUntil { model.paymentSuccess.value == true }
        val order = backend.server.collection("paymentOrders").single().asJsonObject
        val id = order["id"].asString
        assertEquals(id, model.orderId.value)
        // The checkout URL is the backend's base URL plus "checkout/" plus the new order id.
        assertEquals(backend.server.baseUrl() + "checkout/" + id, model.postUrl.value)
        // The order takes its case number from the violation, unit name and unitId from the
        // property, propertyType from the unit's externalId, and amount from the rate.
        assertEquals(listOf("C-55", "violation", "A-101", "u1", "villa", "500"),
            listOf("caseNumber", "category", "unitName", "unitId", "propertyType", "amount").map { order[it].asString })
    }

    @Test
    fun aViolationThatIsNotPayableFails() {
        val model = viewModel<EmaarViolationDetailsViewModel>(violation("C-56", "300"), unit)
        model.onTriggerEvent(EmaarViolationDetailsEvent.PayViolationBill)
        // C-56 is seeded as not payable, so payment fails: status ERROR, paymentSuccess never set,
        // and no order is created.
        awaitUntil { model.paymentFailed.value }
        assertEquals(Status.ERROR, model.status.value)
        assertNull(model.paymentSuccess.value)
        assertEquals(0, backend.server.collection("paymentOrders").size())
    }
}
