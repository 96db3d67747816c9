/*
 * Checks unit lookup, maintenance bills and violation payment through the maintenance repository,
 * against seeded units, bills and one payable violation. Paying creates a payment order on the
 * backend. The test compares the repository's reply with that stored order, so the reply's order
 * id and checkout URL must agree with what the server kept.
 */
package com.garnolio.icommunity.data

import com.garnolio.icommunity.network.request.maintenance.PayMaintenanceBillsRequestModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaintenanceRepositoryTest {

    @get:Rule
    val backend = Backend(
        """{
          "units": [
            {"id": "u1", "communityId": "7", "unitNo": "A-101", "externalId": "EXT-1"},
            {"id": "u2", "communityId": "9", "unitNo": "B-202"}
          ],
          "maintenanceBills": [
            {"id": 1, "unitId": "u1", "maintenanceType": "annual", "year": "2024", "amount": "1200"},
            {"id": 2, "unitId": "u1", "maintenanceType": "garden", "year": "2024", "amount": "300"}
          ],
          "violations": [{"caseNumber": "C-55", "rate": "500", "payable": true}]
        }"""
    )

    private val repository get() = backend.appComponent.maintenanceRepositoryProvider.get()

    @Test
    fun unitsMaintenanceBillsAndPayingAViolation() {
        // Units are filtered by community, so community 7 yields u1 alone. Bills are filtered by
        // both type and unit, so "annual" drops the garden bill.
        assertEquals(listOf("A-101"), repository.getUnits("7").success().map { it.unitNo })
        assertEquals(listOf("2024"), repository.getMaintenanceBills("annual", "u1").success().map { it.get("year").asString })

        val model = PayMaintenanceBillsRequestModel(caseNumber = "C-55", category = "violation", rate = "500", unitId = "u1")
        // The reply's postUrl is the server base URL, then checkout/, then the new order id. The
        // stored order copies the case number, takes the rate as its amount and starts unpaid.
        val payment = repository.payMaintenanceBill(model).success().data!!
        val order = backend.server.collection("paymentOrders").single().asJsonObject
        assertEquals(order.get("id").asString, payment.paymentOrder?.id)
        assertEquals(backend.server.baseUrl() + "checkout/" + order.get("id").asString, payment.checkoutData?.postUrl)
        assertEquals("C-55", order.get("caseNumber").asString)
        assertEquals("500", order.get("amount").asString)
        assertEquals("unpaid", order.get("status").asString)
    }
}
