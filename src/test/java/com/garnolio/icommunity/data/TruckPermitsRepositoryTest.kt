/*
 * Seeds the backend rule with two truck permits and reads one through the repository. It then
 * cancels that permit and checks three things: the cancel reached the server's stored record, a
 * fresh read sees it, and the other permit is untouched.
 */
package com.garnolio.icommunity.data

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TruckPermitsRepositoryTest {

    @get:Rule
    val backend = Backend(
        """{
          "truckPermits": [
            {"id": "7", "supplier": {"name": "Nile Movers"}, "status": "Pending", "startDate": "2026-01-10", "endDate": "2026-01-12", "creationDate": "2026-01-02"},
            {"id": "8", "supplier": {"name": "Delta Freight"}, "status": "Approved", "startDate": "2026-02-01"}
          ]
        }"""
    )

    /**
     * A getter, so the component's provider is asked again on each use rather than once per test
     * instance.
     */
    private val repository get() = backend.appComponent.truckPermitsRepositoryProvider.get()

    @Test
    fun getAPermitAndCancelIt() {
        val permit = repository.getPermitDetails("7").success().data!!
        assertEquals("Nile Movers", permit.supplier?.name)
        assertEquals("Pending", permit.status)
        assertEquals("2026-01-12", permit.endDate)

        assertEquals("success", repository.cancelTicket("7").success().message)
        assertEquals("Cancelled", backend.server.get("truckPermits", "id", "7")["status"].asString)
        assertEquals("Cancelled", repository.getPermitDetails("7").success().data?.status)
        // Permit 8 keeps its status, so the cancel touched only the id it was given.
        assertEquals("Approved", backend.server.get("truckPermits", "id", "8")["status"].asString)
    }
}
