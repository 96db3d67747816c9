/*
 * Drives several activities built with Robolectric and reads or acts on their Compose screens
 * through the semantics tree directly, without a Compose test rule. The helpers find every Compose
 * root under the window, flatten their semantics nodes, match nodes by shown or typed text, and
 * invoke click and set-text actions, each followed by frames() so that snapshot changes are
 * applied and layouts run. Server answers come back on another thread, so arrivesAt polls the
 * navigation destination and awaitUntil polls view-model state. The backend holds one payable
 * violation, its unpaid payment order 1001 and one known customer mobile number.
 */
package com.garnolio.icommunity.screens

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import app.discover.NavigateToBusinessDetailsArgs
import com.garnolio.icommunity.data.Backend
import com.garnolio.icommunity.domain.common.PropertyItem
import com.garnolio.icommunity.domain.discover.BusinessListingData
import com.garnolio.icommunity.domain.service.Unit
import com.garnolio.icommunity.domain.violations.Violation
import com.garnolio.icommunity.presentation.common.activities.accept_payment.AcceptPaymentActivity
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.ValuInstallmentsActivity
import com.garnolio.icommunity.presentation.common.activities.valu_Installments.authentication_code.ValuAuthenticationCodeFragment
import com.garnolio.icommunity.presentation.common.fragments.noon_payment.NoonPaymentFragment
import com.garnolio.icommunity.presentation.ui.authentication.AuthenticationActivity
import com.garnolio.icommunity.presentation.ui.authentication.account_setup.AccountSetupFragment
import com.garnolio.icommunity.presentation.ui.discover.DiscoverActivity
import com.garnolio.icommunity.presentation.ui.discover.emaar_listing.EmaarBusinessListingFragment
import com.garnolio.icommunity.presentation.ui.violations.ViolationsActivity
import com.garnolio.icommunity.utils.Status
import com.garnolio.icommunity.vm.awaitUntil
import com.garnolio.mabanyEdris.R
import com.google.gson.Gson
import directions.PostUrlDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Violation payment, ValU installments, payment pages, discover and account setup: each screen
 * opened in its activity and reached through the activity's graph, and used through the
 * semantics of its own Compose view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class PaymentDiscoverAndAccountSetupScreensTest {

    /**
     * No order is given, so JUnit does not fix which of the two rules wraps the other.
     */
    @get:Rule
    val composeDispatcher = ComposeMainDispatcher()

    @get:Rule
    val backend = Backend(
        """{
          "violations": [{"caseNumber": "C-310", "rate": "500", "payable": true}],
          "paymentOrders": [{"id": 1001, "category": "violation", "amount": "500", "status": "unpaid"}],
          "valuCustomers": [{"mobile": "01000000001"}]
        }"""
    )

    private val property = PropertyItem("A-101", unitId = "1", accountId = "ACC-1")

    /**
     * Every opened activity gets one round of frames before it is returned, so its first
     * composition is laid out.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup().get()
            .also { it.frames() }

    /** Lets the screens draw: state changes are announced, a few frames pass, and each is laid out. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun Activity.frames() = repeat(5) {
        // Writes made outside composition reach observers only once announced; doing this on each
        // round lets recomposition be scheduled.
        Snapshot.sendApplyNotifications()
        // 20 ms of main-looper time per round lets pending frame callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // Forces measure and layout of each Compose root, so semantics are current for the next
        // lookup.
        window.decorView.composeRoots().forEach { it.measureAndLayoutForTest() }
    }

    /**
     * Depth-first over the view tree, collecting every view that is a Compose root.
     */
    private fun View.composeRoots(): List<ViewRootForTest> = when (this) {
        is ViewRootForTest -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
        else -> emptyList()
    }

    /**
     * Pre-order, a node before its children, so results follow the tree's order.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Static text and a text field's content both count, so a field can be found by what has been
     * typed into it.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** The nodes of the activity's screen that show [text], in the order they are laid out. */
    private fun Activity.withText(text: String): List<SemanticsNode> =
        window.decorView.composeRoots().flatMap { it.semanticsOwner.rootSemanticsNode.all() }.filter { text in it.texts() }

    /**
     * Matching is exact: a node matches only if one of its texts equals the string as a whole.
     */
    private fun Activity.shows(text: String) = withText(text).isNotEmpty()

    private fun Activity.click(text: String, index: Int = 0) {
        // The keyboard is put away first, as tapping a button away from a field does.
        currentFocus?.clearFocus()
        // Runs the node's click action directly; a node without an OnClick action makes this
        // throw.
        withText(text)[index].config[SemanticsActions.OnClick].action!!()
        frames()
    }

    private fun Activity.type(into: String, text: String) {
        // single requires exactly one node showing into, and that node must have a SetText action.
        withText(into).single().config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        frames()
    }

    /**
     * Runs the main thread, frames included, until the screen has moved on: the screens move on
     * answers from the stand-in, which come from another thread.
     */
    private fun arrivesAt(navController: NavController, destination: Int) {
        // Polls for at most 15 seconds of wall time, then fails with timed out.
        val deadline = System.currentTimeMillis() + 15000
        while (navController.currentDestination?.id != destination) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            // State written outside composition reaches its observers once it is announced,
            // as the frames of a running app do.
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The sleep gives real time to the thread that answers the request.
            Thread.sleep(10)
        }
    }

    /** A payable violation's details, opened from the listing with its unit and property. */
    private fun violationDetails(): ViolationsActivity = open(ViolationsActivity::class.java).also {
        // Navigates straight to the details with the arguments the listing would pass, built by
        // Gson from JSON.
        it.navController.navigate(
            R.id.navigation_emaar_violation_details,
            bundleOf(
                "violationObject" to Gson().fromJson("""{"caseNumber": "C-310", "rate": "500", "subType": "Parking", "payable": true}""", Violation::class.java),
                "violationUnit" to Gson().fromJson("""{"id": "1", "externalId": "EXT-1"}""", Unit::class.java),
                "violationProperty" to property
            )
        )
        it.frames()
    }

    /** Opens the pay sheet from the details, picks the way to pay and pays. */
    private fun Activity.pay(way: String) {
        // The first Pay opens the sheet; once the sheet shows there are two Pay nodes, and index 1
        // is the sheet's.
        click("Pay", 0)
        click(way)
        click("Pay", 1)
    }

    @Test
    fun violationPaysNowOnItsPaymentPageOrByInstallments() {
        violationDetails().let {
            it.pay("Pay online")
            arrivesAt(it.navController, R.id.navigation_noon_payment)
            // The newest payment order is the one this payment created, and its id names the
            // checkout URL.
            val order = backend.server.collection("paymentOrders").last().asJsonObject.get("id").asString
            val arguments = it.navController.currentBackStackEntry!!.arguments!!
            // The payment screen gets the server's checkout URL for that order, plus the order id.
            assertEquals(backend.server.baseUrl() + "checkout/" + order, arguments.getString("url"))
            assertEquals(order, arguments.getString("id"))
        }
        violationDetails().let {
            it.pay("Pay installments")
            // Paying by installments ends the details activity and starts the installments
            // activity with the payload and property as extras.
            awaitUntil { it.isFinishing }
            val next = shadowOf(it).nextStartedActivity
            assertEquals(ValuInstallmentsActivity::class.java.name, next.component!!.className)
            // The violation's case number and rate become id and amount, with invoiceType
            // violation and typePayment Fully Paid.
            assertEquals("""{"id":"C-310","amount":"500","invoiceType":"violation","typePayment":"Fully Paid"}""", next.getStringExtra("payload_data"))
            // externalId EXT-1 comes from the violation's unit, since property is built without
            // one.
            assertEquals("EXT-1", Gson().fromJson(next.getStringExtra("property"), PropertyItem::class.java).externalId)
        }
    }

    @Test
    fun valuGoesFromThePhoneCheckThroughTheCodeAndThePlansToTheReceipt() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ValuInstallmentsActivity::class.java)
            .putExtra("property", Gson().toJson(property))
            .putExtra("payload_data", """{"id": "C-310", "amount": "500", "invoiceType": "violation"}""")
        val activity = open(ValuInstallmentsActivity::class.java, intent)

        activity.type("Check phone number hint", "01000000001")
        activity.click("Proceed")
        arrivesAt(activity.navController, R.id.navigate_authentication_code)

        // The code the backend stored when the phone check passed; exactly one must exist.
        val sent = backend.server.collection("valuCodes").single().asJsonObject.get("code").asString
        // A wrong code that always differs from the sent one.
        val wrong = if (sent == "000000") "111111" else "000000"
        activity.type("Use authentication code hint", wrong)
        activity.click("Submit send")
        // The screen waits on the stand-in under its loading cover, then says why the code failed.
        val code = (activity.screen() as ValuAuthenticationCodeFragment).viewModel
        // An error status on the code screen's view model shows the failure arrived; the frames
        // that follow draw its message.
        awaitUntil { code.status.value == Status.ERROR }
        activity.frames()
        assertTrue(activity.shows("Invalid otp"))

        // The code field is found by the wrong code it now shows and given the right one.
        activity.type(wrong, sent)
        activity.click("Submit send")
        arrivesAt(activity.navController, R.id.navigate_installment_plans)
        assertEquals("Valu installments choose installment plan", activity.binding.title.text.toString())

        // The total and the amount financed; three-month installments of a third of it.
        assertEquals(2, activity.withText("500").size)
        // 500 / 3 = 166.666…, shown rounded to two places as 166.67.
        assertTrue(activity.shows("166.67 / Month"))
        activity.click("6 Months")
        activity.click("Next")
        arrivesAt(activity.navController, R.id.navigate_receipt)
        activity.frames()
        // The receipt shows the customer's mobile, the payment's id and its amount from the
        // payload.
        listOf("Mobile: 01000000001", "Payment: C-310", "Amount: 500").forEach { assertTrue(it, activity.shows(it)) }
    }

    private fun webView(activity: Activity): WebView {
        // Depth-first search for the first WebView under the view; the caller's !! fails if there
        // is none.
        fun find(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(activity.window.decorView)!!
    }

    /** The payment page of order 1001, left for the gateway's return page. */
    private fun noonPayment(): String {
        val activity = open(ViolationsActivity::class.java)
        val checkout = backend.server.baseUrl() + "checkout/1001"
        // Navigates by the generated direction carrying the checkout URL and order id, the same
        // url and id arguments the violation test checks.
        activity.navController.navigate(PostUrlDirections(checkout, "1001"))
        arrivesAt(activity.navController, R.id.navigation_noon_payment)
        activity.frames()
        val page = webView(activity)
        // The page loads the checkout URL exactly as given.
        assertEquals(checkout, shadowOf(page).lastLoadedUrl)
        val fragment = activity.screen() as NoonPaymentFragment
        // Reports the checkout page and then its return page as finished, in that order, as a
        // browser would on the way back from the gateway.
        fragment.webViewClient.onPageFinished(page, checkout)
        fragment.webViewClient.onPageFinished(page, "$checkout/return")
        // The order's state is asked for after a pause, under the loading cover.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        // After 2.5 s of looper time has passed the pause, paid is polled, because the answer
        // arrives on another thread.
        awaitUntil { fragment.paid.value != null }
        val paid = fragment.paid.value!!
        activity.frames()
        assertTrue(activity.shows(if (paid) "Payment success" else "Payment failed"))
        // The word returned matches the order's status on the server, so the caller can compare it
        // with what it stored.
        return if (paid) "paid" else "unpaid"
    }

    private fun acceptPayment(returnUrl: String): AcceptPaymentActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AcceptPaymentActivity::class.java)
            .putExtra("url", "https://gateway.test/pay/77")
        val activity = open(AcceptPaymentActivity::class.java, intent)
        val page = webView(activity)
        assertEquals("https://gateway.test/pay/77", shadowOf(page).lastLoadedUrl)
        // Reports a start and then a finish for the return URL, whose query carries success, id,
        // amount and message.
        activity.webViewClient.onPageStarted(page, returnUrl, null)
        activity.webViewClient.onPageFinished(page, returnUrl)
        activity.frames()
        return activity
    }

    @Test
    fun paymentPagesReportTheirOutcome() {
        assertEquals("unpaid", noonPayment())
        // Marking order 1001 paid between the two runs flips the outcome the same page reports.
        backend.server.get("paymentOrders", "id", "1001").addProperty("status", "paid")
        assertEquals("paid", noonPayment())

        acceptPayment("https://gateway.test/return?success=true&id=T-9&amount=80&message=Approved").let { page ->
            listOf("Payment success", "T-9", "80", "Approved").forEach { assertTrue(it, page.shows(it)) }
        }
        acceptPayment("https://gateway.test/return?success=false&message=Declined").let { page ->
            listOf("Payment failed", "Declined").forEach { assertTrue(it, page.shows(it)) }
            assertFalse(page.shows("Payment success"))
        }
    }

    @Test
    fun discoverOpensABusinessFromTheListing() {
        val activity = open(DiscoverActivity::class.java)
        assertEquals(R.id.navigation_emaar_business_listing, activity.navController.currentDestination!!.id)
        assertEquals("Discover", activity.binding.title.text.toString())
        val listing = activity.screen() as EmaarBusinessListingFragment
        // The listing must have had its dependencies injected once it was opened.
        assertTrue(listing.injected)

        val business = BusinessListingData("b-1", "Corner cafe")
        listing.openBusinessDetails(business)
        // The destination after openBusinessDetails, checked by its raw resource id value.
        assertEquals(2131362323, activity.navController.currentDestination!!.id)
        assertEquals(business, activity.navController.currentBackStackEntry!!.arguments!!.getParcelable<BusinessListingData>("businessListingData"))
        // The generated args' toString names the action id used to reach the details.
        assertTrue(NavigateToBusinessDetailsArgs(business).toString().contains("actionId=${R.id.navigateToBusinessDetailsFragment}"))
    }

    @Test
    fun authenticationOpensOnTheAccountSetup() {
        val activity = open(AuthenticationActivity::class.java)
        assertEquals(R.id.navigation_account_setup, activity.navController.currentDestination!!.id)
        assertEquals("Account setup", activity.binding.title.text.toString())
        // The start screen is the account setup fragment, and it too has been injected.
        assertTrue((activity.screen() as AccountSetupFragment).injected)
    }
}
