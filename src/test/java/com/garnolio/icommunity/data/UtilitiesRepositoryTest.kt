/*
 * Seeds one unpaid utilities payment order with id 1001 and checks that the repository's payment
 * lookup for that id succeeds with payment data set.
 */
package com.garnolio.icommunity.data

import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilitiesRepositoryTest {

    @get:Rule
    val backend = Backend(
        """{"paymentOrders": [{"id": 1001, "category": "utilities", "amount": "80", "status": "unpaid"}]}"""
    )

    private val repository get() = backend.appComponent.utilitiesRepositoryProvider.get()

    @Test
    fun theStatusOfAnOnlinePayment() {
        assertNotNull(repository.getPayment("1001").success().paymentData)
    }
}
