/*
 * Drives the buy-now-pay-later check and one-time-code validation through the installments
 * repository, against a backend that knows one registered customer mobile. The check returns
 * payment options and also stores a code in valuCodes. The second test reads that stored code and
 * sends it back for validation, so the check has to run first.
 */
package com.garnolio.icommunity.data

import com.garnolio.icommunity.network.request.valu_installments.AuthenticationRequestBody
import com.garnolio.icommunity.network.request.valu_installments.CheckForBnPlRequestBody
import com.garnolio.icommunity.utils.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InstallmentsRepositoryTest {

    @get:Rule
    val backend = Backend("""{"valuCustomers": [{"mobile": "01000000001"}]}""")

    private val repository get() = backend.appComponent.installmentsRepositoryProvider.get()

    /**
     * Every call gets an identical request except for the mobile, so any difference in the result
     * comes from registration. The id set here reappears later as paymentId on the stored receipt.
     */
    private fun check(mobile: String) = CheckForBnPlRequestBody().apply {
        id = "C-55"
        amount = "500"
        invoiceType = "violation"
        this.mobile = mobile
    }

    @Test
    fun buyNowPayLaterCheck() {
        val options = { mobile: String ->
            repository.checkForBnPl(check(mobile)).success().data?.valuInstallmentResultModel?.valuInstallmentPaymentOptionModels!!
        }
        // A registered mobile gets one option with no error, and an unknown mobile gets one option
        // carrying the error text. Across both calls, exactly one code ends up stored.
        assertNull(options("01000000001").single().error)
        assertEquals("Customer not registered", options("01099999999").single().error)
        assertEquals(1, backend.server.collection("valuCodes").size())
    }

    @Test
    fun theCodeTheServerSentIsAcceptedAndAnotherIsRefused() {
        repository.checkForBnPl(check("01000000001")).success()
        val sent = backend.server.collection("valuCodes").single().asJsonObject
        val code = sent.get("code").asString
        // Picks a code that differs from the stored one whatever its value.
        val wrong = if (code == "000000") "111111" else "000000"

        // A refused code is read through result(), which exposes an ERROR status and a message
        // instead of failing the way success() is used to.
        val refused = repository.validateAuthenticationCode(AuthenticationRequestBody("01000000001", wrong)).result()
        assertEquals(Status.ERROR, refused.status)
        assertEquals("Invalid OTP", refused.message)

        val accepted = repository.validateAuthenticationCode(AuthenticationRequestBody("01000000001", code)).success()
        assertEquals("success", accepted.message)
        assertNotNull(accepted.data?.valuAuthReceiptAdditionalDataModel)
        // The accepted code is marked used on the same record the check stored, and a receipt
        // keyed by the request id is written.
        assertEquals(true, sent.get("used").asBoolean)
        assertEquals("C-55", backend.server.collection("valuReceipts").single().asJsonObject.get("paymentId").asString)
    }
}
