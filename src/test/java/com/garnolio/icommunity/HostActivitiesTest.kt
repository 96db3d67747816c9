/*
 * Tests the host activities. Each test opens a host under Robolectric, and assertHost checks its
 * start destination, title and toolbar text, then that navigating up finishes it. The brokerage
 * test adds a case driven by a stored preference. The installment tests add cases driven by the
 * intent payload.
 */
package com.garnolio.icommunity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.ValuInstallmentsActivity
import com.garnolio.icommunity.presentation.ui.beach_conditions.BeachConditionsActivity
import com.garnolio.icommunity.presentation.ui.beach_pass.ValtaToActivity
import com.garnolio.icommunity.presentation.ui.bills.BillsActivity
import com.garnolio.icommunity.presentation.ui.brokerage.BrokerageActivity
import com.garnolio.icommunity.presentation.ui.community_info.CommunityInfoActivity
import com.garnolio.icommunity.presentation.ui.gate_notification.GateNotificationActivity
import com.garnolio.icommunity.presentation.ui.gate_pass.GatePassActivity
import com.garnolio.icommunity.presentation.ui.utilities.UtilitiesActivity
import com.garnolio.icommunity.presentation.ui.violations.ViolationsActivity
import com.garnolio.mabanyEdris.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Each host opens on its graph's start destination with its toolbar title as the toolbar's one
 * text, and up from there leaves the activity through the back dispatcher.
 */
@RunWith(RobolectricTestRunner::class)
class HostActivitiesTest {

    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup().get()

    /**
     * Walks the view tree depth first; a view that is not VISIBLE drops its whole subtree, and
     * empty texts are skipped.
     */
    private fun shownTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * up is passed as a function so that each host's own onSupportNavigateUp runs only after the
     * checks.
     */
    private fun assertHost(activity: Activity, navController: NavController, title: TextView, start: Int, text: String, up: () -> Boolean) {
        assertEquals(start, navController.currentDestination!!.id)
        assertEquals(text, title.text.toString())
        // Walks up from the title to its nearest Toolbar ancestor and expects that toolbar to show
        // the title as its only text; first throws if no ancestor is a Toolbar.
        assertEquals(listOf(text), shownTexts(generateSequence(title.parent) { it.parent }.first { it is Toolbar } as View))
        // up's return value is not checked; only the finishing state afterwards counts.
        up()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun beachPass() = open(ValtaToActivity::class.java).let {
        // Each host's binding names its title view differently, titleText, title or toolbarTitle,
        // so the view is passed in.
        assertHost(it, it.navController, it.binding.titleText, R.id.navigation_beach_pass_listing, "Beach pass", it::onSupportNavigateUp)
    }

    @Test
    fun beachConditions() = open(BeachConditionsActivity::class.java).let {
        assertHost(it, it.navController, it.binding.titleText, R.id.navigation_beach_conditions_listing, "Beach conditions", it::onSupportNavigateUp)
    }

    @Test
    fun bills() = open(BillsActivity::class.java).let {
        assertHost(it, it.navController, it.binding.title, R.id.navigation_bills_listing, "Bills", it::onSupportNavigateUp)
    }

    @Test
    fun communityInfo() = open(CommunityInfoActivity::class.java).let {
        assertHost(it, it.navController, it.binding.toolbarTitle, R.id.navigation_community_info, "Community info", it::onSupportNavigateUp)
    }

    @Test
    fun gatePass() = open(GatePassActivity::class.java).let {
        assertHost(it, it.navController, it.binding.title, R.id.navigation_gate_pass_listing, "Gate pass", it::onSupportNavigateUp)
    }

    @Test
    fun gateNotifications() = open(GateNotificationActivity::class.java).let {
        assertHost(it, it.navController, it.binding.title, R.id.navigation_gate_notification, "Gate notifications", it::onSupportNavigateUp)
    }

    @Test
    fun brokerageStartsAtOnboardingUntilItIsDone() {
        // Before the onboarding flag is set, the host starts on onboarding.
        open(BrokerageActivity::class.java).let {
            assertHost(it, it.navController, it.binding.title, R.id.navigation_onBoarding_fragment, "Brokerage rent my unit", it::onSupportNavigateUp)
        }
        // Writes the onboarding flag with commit, which is synchronous, so the activity created
        // next already reads it.
        ApplicationProvider.getApplicationContext<ICommunityApplication>()
            .getSharedPreferences(PreferenceHelper.PREFERENCES, 0).edit().putBoolean(PreferenceHelper.BROKERAGE_ONBOARDING, true).commit()
        // The same class now starts at open requests, and up still finishes it.
        open(BrokerageActivity::class.java).let {
            // Open requests sets no title of its own.
            assertEquals(R.id.navigation_open_requests_fragment, it.navController.currentDestination!!.id)
            it.onSupportNavigateUp()
            assertTrue(it.isFinishing)
        }
    }

    private fun valu(payload: String?): ValuInstallmentsActivity {
        // Both extras are strings: "property" holds an empty JSON object and "payload_data" holds
        // the payload, which may be null.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ValuInstallmentsActivity::class.java)
            .putExtra("property", "{}").putExtra("payload_data", payload)
        return open(ValuInstallmentsActivity::class.java, intent)
    }

    @Test
    fun valuInstallmentsOpensAtThePhoneCheckWithItsArguments() = valu("{\"invoiceType\":\"violation\"}").let {
        assertEquals(R.id.navigation_check_phone_number, it.navController.currentDestination!!.id)
        assertEquals("Valu installments check phone number", it.binding.title.text.toString())
        // Reads the arguments of the entry now on top, which the host filled from the intent's
        // extras.
        val arguments = it.navController.currentBackStackEntry!!.arguments!!
        assertEquals("{}", arguments.getString("property"))
        assertEquals("{\"invoiceType\":\"violation\"}", arguments.getString("payload_data"))
    }

    @Test
    fun valuInstallmentsRoutesUpAndBackByItsPayload() {
        valu("{\"invoiceType\":\"violation\"}").let {
            it.onSupportNavigateUp()
            // nextStartedActivity takes the next intent started from this activity off
            // Robolectric's queue; its component shows where up led.
            assertEquals(ViolationsActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
            assertTrue(it.isFinishing)
        }
        valu("{\"invoiceType\":\"utilities\"}").let {
            // Here back goes through the dispatcher rather than up; the route is still chosen from
            // invoiceType.
            it.onBackPressedDispatcher.onBackPressed()
            assertEquals(UtilitiesActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
            assertTrue(it.isFinishing)
        }
        valu("{\"invoiceType\":\"maintenance\",\"year\":\"2024\"}").let {
            it.onBackPressedDispatcher.onBackPressed()
            // With a maintenance payload nothing is started; the host only finishes.
            assertNull(shadowOf(it).nextStartedActivity)
            assertTrue(it.isFinishing)
        }
    }
}
