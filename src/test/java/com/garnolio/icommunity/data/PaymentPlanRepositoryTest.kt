/*
 * Checks the payment plan repository's unit lookup and plan reads, against seeded plan collections
 * keyed by a unit's externalId and a property account id. The unit lookup supplies the externalId
 * that the other calls take. Each query has to match its keys so that the EXT-2 and ACC-9 rows
 * stay out.
 */
package com.garnolio.icommunity.data

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentPlanRepositoryTest {

    /**
     * Plan rows are keyed by the unit's externalId rather than its id, together with propertyId.
     * Associate and affiliate plans carry propertyId alone.
     */
    @get:Rule
    val backend = Backend(
        """{
          "units": [{"id": "u1", "unitNo": "A-101", "externalId": "EXT-1"}, {"id": "u2", "unitNo": "B-202"}],
          "planSummaries": [
            {"unitId": "EXT-1", "propertyId": "ACC-1", "planType": "property"},
            {"unitId": "EXT-1", "propertyId": "ACC-1", "planType": "maintenance"},
            {"unitId": "EXT-2", "propertyId": "ACC-2", "planType": "property"}
          ],
          "propertyPlans": [{"unitId": "EXT-1", "propertyId": "ACC-1", "installment": "1", "amount": "100000"}],
          "maintenancePlans": [
            {"unitId": "EXT-1", "propertyId": "ACC-1", "installment": "1", "amount": "5000"},
            {"unitId": "EXT-1", "propertyId": "ACC-1", "installment": "2", "amount": "5000"}
          ],
          "associatePlans": [
            {"propertyId": "ACC-1", "type": "Down payment", "installmentDate": "2024-01-01", "amount": "20000", "paidAmount": "20000"},
            {"propertyId": "ACC-9", "type": "Installment", "amount": "1"}
          ],
          "affiliatePlans": [{"propertyId": "ACC-1", "amount": "7000"}]
        }"""
    )

    private val repository get() = backend.appComponent.paymentPlanRepositoryProvider.get()

    @Test
    fun unitSummaryAndThePropertyMaintenanceAssociateAndAffiliatePlans() {
        assertEquals("EXT-1", repository.getUnits("u1").success().unit?.externalId)
        // The summary keeps both EXT-1/ACC-1 rows and drops the EXT-2 row.
        assertEquals(2, repository.getPropertyPlanSummary("EXT-1", "ACC-1").success().data?.size)
        assertEquals(listOf("100000"), repository.getPropertyPaymentPlan("EXT-1", "ACC-1").success().map { it.get("amount").asString })
        // The argument order is reversed here: property id first, external unit id second.
        assertEquals(listOf("1", "2"),
            repository.getPropertyMaintenancePaymentPlan("ACC-1", "EXT-1").success().map { it.get("installment").asString })
        // Only the ACC-1 associate row matches, and its type and paidAmount map onto typed fields.
        val associate = repository.getAssociatePaymentPlan("ACC-1").success().single()
        assertEquals("Down payment", associate.type)
        assertEquals("20000", associate.paidAmount)
        assertEquals(listOf("7000"), repository.getAffiliatePaymentPlan("ACC-1").success().map { it.get("amount").asString })
    }
}
