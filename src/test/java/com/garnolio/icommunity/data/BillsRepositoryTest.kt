/*
 * Seeds four invoices, three for community 7 and one for 8. The test checks that the bills
 * repository filters by fetch type, community and status, formats the values the screens show, and
 * creates a payment key record on the server.
 */
package com.garnolio.icommunity.data

import com.garnolio.icommunity.network.request.bills.OnlinePaymentRequestModel
import com.garnolio.icommunity.utils.InvoiceType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillsRepositoryTest {

    @get:Rule
    val backend = Backend(
        """{
          "invoices": [
            {"id": 1, "communityId": "7", "fetchType": "unit", "status": "paid", "description": "Maintenance 2023", "amount": 1200},
            {"id": 2, "communityId": "7", "fetchType": "unit", "status": "due", "description": "Maintenance 2024",
             "dueDate": "2024-12-31", "amount": 1250.5, "overdue": true},
            {"id": 3, "communityId": "7", "fetchType": "unit", "status": "due", "description": "Water", "dueDate": "2025-01-31", "amount": 80},
            {"id": 4, "communityId": "8", "fetchType": "unit", "status": "due", "description": "Other community", "amount": 10}
          ]
        }"""
    )

    private val repository get() = backend.appComponent.billsRepositoryProvider.get()

    @Test
    fun dueAndPaidInvoicesOfACommunityTheirDetailsAndAPaymentKey() {
        // Invoices 2 and 3 are community 7's due ones, in seed order. Invoice 4 is due too but
        // belongs to community 8, so it is left out.
        val due = repository.getDueInvoices("unit", "7").success()
        assertEquals(listOf("Maintenance 2024", "Water"), due.map { it.getInvoiceDescription() })
        assertEquals("2024-12-31" to false, due[0].getInvoiceDueDateAndColor())
        // 1250.5 comes back with a thousands separator and two decimals, as "1,250.50".
        assertEquals("1,250.50", due[0].getInvoiceAmountFormatted())
        // Only invoice 1 is paid, and its id comes back as the string "1".
        assertEquals(listOf("1"), repository.getPaidInvoices("unit", "7").success().map { it.id })

        assertEquals("Water", repository.getInvoiceDetails("3", InvoiceType.DUE).success().getInvoiceDescription())

        val key = repository.getPaymentKey(OnlinePaymentRequestModel(invoiceId = "2")).success()
        val stored = backend.server.collection("paymentKeys").single().asJsonObject
        assertEquals(stored.get("paymentKey").asString, key.get("paymentKey").asString)
        assertEquals(1250.5, stored.get("amount").asDouble, 0.0)
        assertEquals("unpaid", stored.get("status").asString)
    }
}
