/*
 * Drives four host activities under Robolectric against a Backend rule seeded with one help entry,
 * one vendor permission with three attachments and an empty rent request collection, and checks
 * what each screen shows and where it goes next. Each test signs in, builds its activity through
 * start or launch, then navigates the activity's navController straight to the screen under test.
 * Compose lookups go through an empty compose rule that finds the running activity's hierarchy,
 * and it is ordered after the main dispatcher rule. The backend is also a tool: one test closes
 * the server to force a failed submit, and another rewrites an attachment url before the screen
 * loads it.
 */
package com.garnolio.icommunity.screens

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.garnolio.icommunity.data.Backend
import com.garnolio.icommunity.domain.common.ImagesObject
import com.garnolio.icommunity.domain.service.ServicesItem
import com.garnolio.icommunity.domain.service.open_close.OpenAndCloseServicePostsItem
import com.garnolio.icommunity.network.request.brokerage.AddRentUnitDetailsRequestModel
import com.garnolio.icommunity.presentation.common.activities.pdf_preview.PdfPreviewActivity
import com.garnolio.icommunity.presentation.ui.brokerage.BrokerageActivity
import com.garnolio.icommunity.presentation.ui.help_center.HelpCenterActivity
import com.garnolio.icommunity.presentation.ui.requests_and_permissions.RequestsActivity
import com.garnolio.icommunity.presentation.ui.requests_and_permissions.RequestsViewModel
import com.garnolio.icommunity.presentation.ui.requests_and_permissions.ServicesEvents
import com.garnolio.icommunity.presentation.ui.services.ServicesActivity
import com.garnolio.icommunity.vm.awaitUntil
import com.garnolio.icommunity.vm.signIn
import com.garnolio.mabanyEdris.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The 2400dp tall screen gives long screens room to lay out their lower nodes, so text lookups
 * find them without scrolling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class RentHelpRequestsServicesScreensTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Seeds what the screens read: the help entry tagged help for community 1, and permission p1
     * of vendor v1, whose attachments cover an upper-case PDF extension, an entry the attachment
     * test repoints at a text file, and a PNG image.
     */
    @get:Rule
    val backend = Backend(
        """{
          "rentRequests": [],
          "communityInfo": [{"communityId": "1", "tag": "help", "content": {"template_url": "https://help.example/1"}}],
          "permissions": [{"vendorId": "v1", "id": "p1", "title": "Move in", "attachDocs": [
            {"name": "Rules", "url": "https://files.example/rules.PDF"},
            {"name": "Notes", "url": "NOTES_URL"},
            {"name": "Plan", "url": "https://files.example/plan.png"}
          ]}]
        }"""
    )

    /**
     * Sets no content of its own; it finds the hierarchy of whichever activity the test launched.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /** Runs before the compose rule, whose first wait for idle needs the dispatcher going. */
    @get:Rule(order = 0)
    val composeMainDispatcher = ComposeMainDispatcher()

    /**
     * Puts the extras in a bundle on an explicit intent and runs setup, which drives the activity
     * through create, start, resume and visible; the controller is returned so a test can destroy
     * the activity later.
     */
    private fun <T : Activity> start(type: Class<T>, vararg extras: Pair<String, Any?>): ActivityController<T> =
        Robolectric.buildActivity(type, Intent(ApplicationProvider.getApplicationContext(), type).putExtras(bundleOf(*extras))).setup()

    /**
     * Same as start when the test never needs the controller.
     */
    private fun <T : Activity> launch(type: Class<T>, vararg extras: Pair<String, Any?>): T = start(type, *extras).get()

    /**
     * Depth-first search of the view tree that returns the first WebView it meets, or null when
     * there is none yet.
     */
    private fun webViewOf(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewOf(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun contactDetailsSendTheRentRequestAndCloseOnSuccessButShowAnError() {
        signIn()
        val unit = AddRentUnitDetailsRequestModel(unitId = "1", unitName = "A-101", estimatedPrice = "25000")
        val controller = start(BrokerageActivity::class.java)
        val activity = controller.get()
        // The contact details screen takes the unit to rent under the rentUnit argument.
        activity.navController.navigate(R.id.navigation_contact_details, bundleOf("rentUnit" to unit))
        // Picks the owner type; this label text is what gets stored as userType.
        compose.onNodeWithText("Brokerage contact details owner").performClick()
        compose.onNodeWithText("Submit send").performClick()
        // The submit completes asynchronously, so the test polls until the success dialog appears.
        awaitUntil { compose.onAllNodes(hasText("Brokerage success dialog")).fetchSemanticsNodes().isNotEmpty() }
        // single also asserts that exactly one request was stored, so a duplicate submit fails
        // here.
        val stored = backend.server.collection("rentRequests").single().asJsonObject
        assertEquals(listOf("1", "Mona", "Brokerage contact details owner"), listOf("unitId", "userName", "userType").map { stored[it].asString })
        compose.onNodeWithText("Success").assertExists()
        compose.onNodeWithText("Okay").performClick()
        assertTrue(activity.isFinishing)
        // Destroyed before the second launch, so only one brokerage activity is live while the
        // compose rule looks up nodes.
        controller.destroy()

        val again = launch(BrokerageActivity::class.java)
        again.navController.navigate(R.id.navigation_contact_details, bundleOf("rentUnit" to unit))
        // With the server closed, the next submit fails and takes the error path.
        backend.server.close()
        compose.onNodeWithText("Submit send").performClick()
        awaitUntil { compose.onAllNodes(hasText("Error")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Okay").performClick()
        // After an error, Okay only dismisses the dialog and the form stays open for another try.
        compose.onNodeWithText("Error").assertDoesNotExist()
        assertFalse(again.isFinishing)
    }

    @Test
    fun theHelpCenterShowsTheCommunitysHelpPageAndOpensContactUs() {
        signIn()
        val activity = launch(HelpCenterActivity::class.java)
        // The help center graph starts on the help center destination.
        assertEquals(R.id.navigation_help_center, activity.navController.currentDestination!!.id)
        assertEquals("Help center", activity.binding.title.text.toString())
        // Polls because the URL comes from the backend's help entry and is loaded only after that
        // arrives.
        awaitUntil { webViewOf(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } == "https://help.example/1" }

        compose.onNodeWithText("Contact us").performClick()
        compose.waitForIdle()
        assertEquals(R.id.contactUsFragment, activity.navController.currentDestination!!.id)
        // The contact screen opened from the help center receives isSavedUser set to true.
        assertTrue(activity.navController.currentBackStackEntry!!.arguments!!.getBoolean("isSavedUser"))
        assertEquals("Contact us", activity.binding.title.text.toString())
        compose.onNodeWithText("Contact us technical support").assertExists()
    }

    @Test
    fun attachmentsOpenThePdfTextOrImagePreviewByTheirExtension() {
        // A real file, so the text preview has content to read through the file URI.
        val notes = folder.newFile("notes.txt").apply { writeText("Move-in hours are 9 to 5.") }
        // Repoints the second attachment, Notes, at that file before the screen loads permissions.
        backend.server.collection("permissions")[0].asJsonObject["attachDocs"].asJsonArray[1].asJsonObject
            .addProperty("url", notes.toURI().toString())
        signIn()
        // The vendor extra with id v1 matches the vendorId of the seeded permission.
        val activity = launch(RequestsActivity::class.java, "service_vendor" to ServicesItem(id = "v1", title = "Movers"))
        // The permission screen before it loads the vendor's permissions and picks one.
        val viewModel = ViewModelProvider(activity)[RequestsViewModel::class.java]
        viewModel.onTriggerEvent(ServicesEvents.LoadPermissions)
        awaitUntil { viewModel.permissionItems.isNotEmpty() }
        // single also checks that exactly one permission came back for the vendor.
        viewModel.selectedService = viewModel.permissionItems.single()
        activity.navController.navigate(R.id.navigation_attachments)
        compose.onNodeWithText("Movers").assertExists()

        // A PDF starts a separate activity instead of navigating, and the extension match ignores
        // case, since this URL ends in upper-case PDF.
        compose.onNodeWithText("Rules").performClick()
        val pdf = shadowOf(activity).nextStartedActivity
        assertEquals(PdfPreviewActivity::class.java.name, pdf.component!!.className)
        // Robolectric only records the started intent, so the test builds the preview from it to
        // check its title and the URL its WebView loads.
        val preview = Robolectric.buildActivity(PdfPreviewActivity::class.java, pdf).setup().get()
        assertEquals("Rules", preview.binding.title.text.toString())
        assertEquals("https://files.example/rules.PDF", shadowOf(preview.binding.webView).lastLoadedUrl)

        compose.onNodeWithText("Notes").performClick()
        // The text preview appears asynchronously, so the test waits for the destination to
        // change.
        awaitUntil { activity.navController.currentDestination!!.id == R.id.navigation_text_preview }
        compose.onNodeWithText("Move-in hours are 9 to 5.").assertExists()

        // Back on the attachments screen, so Plan can be tapped.
        activity.navController.popBackStack()
        compose.onNodeWithText("Plan").performClick()
        compose.waitForIdle()
        assertEquals(R.id.navigation_image_preview, activity.navController.currentDestination!!.id)
        // An image opens the image preview with a one-element ImagesObject array that holds its
        // URL.
        val images = activity.navController.currentBackStackEntry!!.arguments!!.getParcelableArray("imagesObject")!!
        assertEquals("https://files.example/plan.png", (images.single() as ImagesObject).url)
    }

    @Test
    fun orderDetailsShowAnOrderInProgressAndAClosedOneWithItsFinalPrice() {
        signIn()
        val activity = launch(ServicesActivity::class.java)
        // One item, Water with quantity 2 at 150, which the screen renders as the " (x2) 150"
        // line.
        val items = listOf(OpenAndCloseServicePostsItem.OrderItem("Water", 2, "150"))
        activity.navController.navigate(R.id.navigation_order_details, bundleOf("route_args" to
            OpenAndCloseServicePostsItem(status = "Open", items = items, requestTime = "2024-05-01T09:30:00.000Z")))
        // An open order shows the in-progress label and the not-scheduled text, with no final
        // price row.
        compose.onNodeWithText("Services status in progress").assertExists()
        compose.onNodeWithText(" (x2) 150").assertExists()
        compose.onNodeWithText("Services not schedule").assertExists()
        compose.onNodeWithText("Final price").assertDoesNotExist()

        // A closed order with finalPrice 300 shows the final price row, with EGP appended to the
        // amount.
        activity.navController.navigate(R.id.navigation_order_details, bundleOf("route_args" to
            OpenAndCloseServicePostsItem(status = "Closed", items = items, finalPrice = "300")))
        compose.onNodeWithText("Services status closed").assertExists()
        compose.onNodeWithText("Final price").assertExists()
        compose.onNodeWithText("300 EGP").assertExists()
    }
}
