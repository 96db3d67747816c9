/*
 * Checks what two screens do with activity results by capturing each start-for-result request and
 * feeding a result back with Robolectric. For payments, the bill details launch the payment
 * activity; that activity is built from the same intent, reaches a return URL or none, and its
 * result is returned to the bills activity. For the unit location step, GPS is off so the step
 * asks for location settings, and each answer is returned to see whether the step stays or goes
 * back.
 */
package com.garnolio.icommunity.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.garnolio.icommunity.presentation.common.activities.accept_payment.AcceptPaymentActivity
import com.garnolio.icommunity.presentation.ui.bills.BillsActivity
import com.garnolio.icommunity.presentation.ui.bills.details.BillDetailsFragment
import com.garnolio.icommunity.presentation.ui.services.ServicesActivity
import com.garnolio.icommunity.presentation.ui.services.add_unit_location.AddUnitLocationFragment
import com.garnolio.mabanyEdris.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The results that CallbackDispatcher hands on: a bill's payment ends the bill details for the
 * bills, and the location settings' answer lets the add-unit location step go on or back.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentAndLocationResultsTest {

    /** Pays on the payment page, which ends on its return page at [returnUrl], and gives its result back. */
    private fun pay(returnUrl: String?): BillsActivity {
        val bills = Robolectric.buildActivity(BillsActivity::class.java).setup().get()
        bills.navController.navigate(R.id.navigation_bill_details)
        // Idling the main looper lets the navigation commit, so screen() gives the bill details
        // fragment.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (bills.screen() as BillDetailsFragment).payment.launch("https://pay.example/checkout")
        // The launch was recorded by Robolectric as a start-for-result; the payment activity is
        // not run by it.
        val request = shadowOf(bills).nextStartedActivityForResult
        assertEquals(AcceptPaymentActivity::class.java.name, request.intent.component!!.className)
        val page = Robolectric.buildActivity(AcceptPaymentActivity::class.java, request.intent).setup().get()
        // With no return URL the page never sees a finished load, so its result is whatever the
        // activity holds by default.
        returnUrl?.let { page.onLoadFinished(it) }
        val result = shadowOf(page)
        // Hands the payment page's result code and data to the bills activity as the answer to the
        // original request.
        shadowOf(bills).receiveResult(request.intent, result.resultCode, result.resultIntent)
        return bills
    }

    /**
     * Drains every activity started since the last read; nextStartedActivity gives null when none
     * is left, which ends the sequence.
     */
    private fun started(activity: Activity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component!!.className }.toList()

    @Test
    fun aPaymentThatSucceedsOrFailsClosesTheBillForTheBills() {
        // Both a success return and a failure return must end the bill details and start the bills
        // activity again.
        for (end in listOf("https://pay.example/return?success=true&id=77&amount=120", "https://pay.example/return?success=false&message=Declined")) {
            val bills = pay(end)
            assertTrue(bills.isFinishing)
            assertTrue(BillsActivity::class.java.name in started(bills))
        }
        // Without a return page the bills activity stays open and starts nothing.
        val left = pay(null)
        assertFalse(left.isFinishing)
        assertFalse(BillsActivity::class.java.name in started(left))
    }

    @Test
    fun theLocationSettingsLetTheUnitLocationGoOnOrBack() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // GPS is off, so on opening the step requests the location settings for a result.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        for (answer in listOf(Activity.RESULT_OK, Activity.RESULT_CANCELED)) {
            val services = Robolectric.buildActivity(ServicesActivity::class.java).setup().get()
            services.navController.navigate(R.id.navigation_add_unit_location)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val step = services.screen() as AddUnitLocationFragment
            // Off until the settings request is answered.
            assertFalse(step.locationEnabled)
            val request = shadowOf(services).nextStartedActivityForResult
            shadowOf(services).receiveResult(request.intent, answer, null)
            // Idling lets the handling of the result, including any navigation back, run before
            // the checks.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            if (answer == Activity.RESULT_OK) {
                assertTrue(step.locationEnabled)
                assertEquals(R.id.navigation_add_unit_location, services.navController.currentDestination!!.id)
            } else {
                assertFalse(step.locationEnabled)
                // A cancelled answer leaves location off and returns to the services destination.
                assertEquals(R.id.navigation_services, services.navController.currentDestination!!.id)
            }
        }
    }
}
