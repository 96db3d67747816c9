/*
 * Robolectric tests for the payment view models: the accept-payment form, payment-order status
 * polling, installment mobile verification, installment code authentication and the receipt
 * screen. The Backend rule seeds one unpaid order (1001), one registered mobile and one unused
 * code for payment "C-55". Arguments reach each view model as name/value pairs through
 * viewModel(). Structured arguments are passed as JSON strings, either the serialized property or
 * the "payload_data" pair built by payload(). Async results are waited for with awaitUntil, and
 * the delayed status request is driven by advancing the main looper clock.
 */
package com.garnolio.icommunity.vm

import android.os.Looper
import com.garnolio.icommunity.data.Backend
import com.garnolio.icommunity.domain.common.PropertyItem
import com.garnolio.icommunity.domain.valu_installments.authentication_receipt.ValuAuthReceiptAdditionalDataModel
import com.garnolio.icommunity.domain.valu_installments.authentication_receipt.ValuAuthReceiptDataModel
import com.garnolio.icommunity.network.request.valu_installments.AuthenticationRequestBody
import com.garnolio.icommunity.network.request.valu_installments.CheckForBnPlRequestBody
import com.garnolio.icommunity.presentation.common.activities.accept_payment.AcceptPaymentViewModel
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.authentication_code.ValuAuthenticationCodeViewModel
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.receipt.ReceiptViewModel
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.user_verification.UserNumberVerificationViewModel
import com.garnolio.icommunity.presentation.common.fragments.noon_payment.NoonPaymentViewModel
import com.garnolio.icommunity.utils.Status
import com.google.gson.Gson
import events.UserNumberVerificationEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PaymentViewModelsTest {

    @get:Rule
    val backend = Backend(
        """{
          "paymentOrders": [{"id": 1001, "category": "utilities", "amount": "80", "status": "unpaid"}],
          "valuCustomers": [{"mobile": "01000000001"}],
          "valuCodes": [{"mobile": "01000000001", "paymentId": "C-55", "amount": "500", "code": "123456", "used": false}]
        }"""
    )

    /**
     * The property is handed over as a JSON string; its unit name, unit ids and account id
     * reappear in the installment check request body.
     */
    private val property = Gson().toJson(PropertyItem("A-101", unitId = "1", externalId = "EXT-1", accountId = "ACC-1"))

    /**
     * Builds the "payload_data" argument that carries the invoice fields (id, amount, type, year)
     * as raw JSON.
     */
    private fun payload(json: String) = "payload_data" to json

    @Test
    fun acceptPaymentStartsWithAnEmptyForm() {
        val model = viewModel<AcceptPaymentViewModel>()
        // With no arguments, reference, amount and message all start as empty strings.
        assertEquals(listOf("", "", ""), listOf(model.reference.value, model.amount.value, model.message.value))
        assertNull(model.failure.value)
    }

    @Test
    fun noonPaymentAsksForTheStatusAfterAPause() {
        val model = viewModel<NoonPaymentViewModel>("id" to "1001")
        model.onTriggerEvent()
        // 2000 ms after the trigger, no status request has been made yet, so the status is still
        // DEFAULT.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(Status.DEFAULT, model.status.value)

        // A further 500 ms, 2500 ms in all, lets the delayed request run, and it then reports
        // SUCCESS with payment data for order 1001.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        awaitUntil { model.status.value == Status.SUCCESS }
        awaitUntil { model.paymentData.value != null }
    }

    @Test
    fun noonPaymentOfAnUnknownOrderFails() {
        val model = viewModel<NoonPaymentViewModel>("id" to "404")
        model.onTriggerEvent()
        // Order 404 is not seeded, so after the same delay the request ends in ERROR and no
        // payment data is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        awaitUntil { model.status.value == Status.ERROR }
        assertNull(model.paymentData.value)
    }

    @Test
    fun valuChecksTheMobileOfTheUnitsPayment() {
        val model = viewModel<UserNumberVerificationViewModel>(
            "property" to property, payload("""{"id": "C-55", "amount": "500", "invoiceType": "violation"}"""))
        // The mobile from a valid phone number is what ends up in the request body's mobile field.
        model.validatePhoneNumber("01000000001")
        val body = model.createCheckForBnPlRequestBody()
        // The body merges the property fields (unit name, ids, account) with the payload fields
        // (id, amount, invoiceType).
        assertEquals(CheckForBnPlRequestBody(id = "C-55", unitName = "A-101", unitId = "1", unitExternalId = "EXT-1", amount = "500",
            accountNumber = "ACC-1", mobile = "01000000001", invoiceType = "violation"), body)

        model.onTriggerEvent(UserNumberVerificationEvent.CheckForBnPl, body)
        awaitUntil { model.installmentData.value != null }
        assertFalse(model.notRegistered.value)
        // A registered mobile makes the backend record a new code for the payment, which shows up
        // as the last valuCodes entry with paymentId "C-55".
        assertEquals("C-55", backend.server.collection("valuCodes").last().asJsonObject.get("paymentId").asString)

        // Any other mobile is reported as not registered, and the loading flag is cleared
        // afterwards.
        model.onTriggerEvent(UserNumberVerificationEvent.CheckForBnPl, body.copy(mobile = "01099999999"))
        awaitUntil { model.notRegistered.value }
        assertEquals("Valu installments check phone number not register", model.phoneNumberError.value)
        assertFalse(model.isLoading.value)
    }

    @Test
    fun valuPhoneNumberRules() {
        val model = viewModel<UserNumberVerificationViewModel>()
        model.validatePhoneNumber("")
        // Each check yields an (error, message) pair: an empty number gives the "required"
        // message.
        assertEquals(true to "Register owner phone required", model.phoneValidation.value)
        model.validatePhoneNumber("+201012345678")
        // A number with the +20 prefix is accepted with (false, "").
        assertEquals(false to "", model.phoneValidation.value)
        model.validatePhoneNumber("0301234567")
        assertEquals(true to "Register owner phone format", model.phoneValidation.value)
        // The rejected number does not replace the last accepted one in mobile.
        assertEquals("+201012345678", model.mobile.value)
    }

    @Test
    fun valuRequestTypeFollowsTheYearOrTheInvoiceType() {
        val maintenance = viewModel<UserNumberVerificationViewModel>(
            payload("""{"id": "9", "year": "2024", "typePayment": "annual", "invoiceType": "utilities"}"""))
            .createCheckForBnPlRequestBody()
        // When the payload has a year, the request type becomes "maintenance" over the given
        // "utilities", and typePayment and year are copied through.
        assertEquals(listOf("maintenance", "annual", "2024"), listOf(maintenance.invoiceType, maintenance.typePayment, maintenance.year))

        val utilities = viewModel<UserNumberVerificationViewModel>(payload("""{"id": "9", "invoiceType": "utilities"}"""))
            .createCheckForBnPlRequestBody()
        // Without a year the payload's invoiceType is kept and typePayment and year stay null.
        assertEquals(listOf("utilities", null, null), listOf(utilities.invoiceType, utilities.typePayment, utilities.year))
    }

    @Test
    fun valuCodeGivesTheReceiptAndAWrongCodeIsRefused() {
        val model = viewModel<ValuAuthenticationCodeViewModel>()
        model.validateAuthenticationCodeRequest(AuthenticationRequestBody("01000000001", "654321"))
        awaitUntil { model.messageEvent.value != null }
        // A code that matches no seeded record gives the "Invalid otp" message and no receipt.
        assertEquals("Invalid otp", model.messageEvent.value)
        assertNull(model.receiptData.value)

        model.validateAuthenticationCodeRequest(AuthenticationRequestBody("01000000001", "123456"))
        awaitUntil { model.status.value == Status.SUCCESS }
        assertNotNull(model.receiptData.value?.valuAuthReceiptAdditionalDataModel)
        // The matching code produces exactly one receipt record, tied to the code's paymentId
        // "C-55".
        assertEquals("C-55", backend.server.collection("valuReceipts").single().asJsonObject.get("paymentId").asString)
    }

    @Test
    fun valuCodeWithoutAServerIsAFailedTransaction() {
        val model = viewModel<ValuAuthenticationCodeViewModel>()
        // With the backend closed the request cannot complete, and the model reports "Transaction
        // failed".
        backend.server.close()
        model.validateAuthenticationCodeRequest(AuthenticationRequestBody("01000000001", "123456"))
        awaitUntil { model.messageEvent.value != null }
        assertEquals("Transaction failed", model.messageEvent.value)
    }

    @Test
    fun receiptShowsTheReceiptItIsGiven() {
        val receipt = ValuAuthReceiptDataModel(ValuAuthReceiptAdditionalDataModel())
        val model = viewModel<ReceiptViewModel>("receipt_data" to receipt)
        // The receipt argument is exposed as the same instance, not a copy.
        assertSame(receipt, model.receiptData.value)
    }
}
