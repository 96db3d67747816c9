/*
 * Runs the gate-notification activity against a backend seeded with three notifications: two
 * unused ones for unit A-101 and one used one for B-202. The tests cover the listing, deleting,
 * creating, a submit the server refuses, and the form's location check under one application id.
 * Rule order matters: the backend comes first, then the dispatcher rule, then an empty Compose
 * rule that finds the activity ActivityScenario launches. Waits go through awaitUntil, on
 * view-model statuses or on text in the semantics tree, rather than relying on waitForIdle alone.
 * Each test signs in first, and @After closes its scenario and clears the application id property.
 */
package com.garnolio.icommunity.screens

import android.Manifest
import android.app.Application
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.garnolio.icommunity.data.Backend
import com.garnolio.icommunity.domain.authentication.Community
import com.garnolio.icommunity.domain.common.PropertyItem
import com.garnolio.icommunity.manager.local.ApplicationID
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.presentation.ui.gate_notification.GateNotificationActivity
import com.garnolio.icommunity.presentation.ui.gate_notification.create_notification.CreateGateNotificationViewModel
import com.garnolio.icommunity.presentation.ui.gate_notification.listing.GateNotificationsViewModel
import com.garnolio.icommunity.utils.Status
import com.garnolio.icommunity.vm.awaitUntil
import com.garnolio.icommunity.vm.preferences
import com.garnolio.icommunity.vm.signIn
import com.garnolio.mabanyEdris.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/**
 * The qualifiers give a screen 360dp wide and 1600dp tall, so more of the list and form fit
 * without scrolling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class GateNotificationScreensTest {

    @get:Rule(order = 0)
    val backend = Backend(
        """{
          "gateNotifications": [
            {"id": "g1", "randomID": "R1", "isUsed": 0, "unitName": "A-101", "dateFormatted": "01 Jul 2026",
             "invitee": {"name": "Plumber", "start_date": "2026-07-01"}},
            {"id": "g2", "randomID": "R2", "isUsed": 0, "unitName": "A-101", "dateFormatted": "09 Jul 2026",
             "invitee": {"name": "Courier", "start_date": "2026-07-09"}},
            {"id": "g3", "randomID": "R3", "isUsed": 1, "unitName": "B-202", "dateFormatted": "20 Jun 2026",
             "invitee": {"name": "Painter", "start_date": "2026-06-20"}}
          ]
        }"""
    )

    @get:Rule(order = 1)
    val composeMainDispatcher = ComposeMainDispatcher()

    @get:Rule(order = 2)
    val compose = createEmptyComposeRule()

    private var scenario: ActivityScenario<GateNotificationActivity>? = null

    /** Closes the activity, so that none of its screens runs on into the next test, and restores the flavor. */
    @After
    fun close() {
        scenario?.close()
        // Clearing the property returns later tests to the default application id, which one test
        // overrides.
        System.clearProperty("icommunity.app_id")
    }

    /** The activity as the app starts it, on its graph's start: the listing. */
    private fun open(): GateNotificationActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GateNotificationActivity::class.java)
        lateinit var activity: GateNotificationActivity
        // onActivity runs synchronously on the main thread, so activity is set by the time launch
        // returns.
        scenario = ActivityScenario.launch<GateNotificationActivity>(intent).onActivity { activity = it }
        return activity
    }

    /**
     * Keyed by the current screen, so this is the listing's own view model only while the listing
     * is the screen on show; awaitListing checks the destination before reading it.
     */
    private val GateNotificationActivity.listing: GateNotificationsViewModel
        get() = ViewModelProvider(screen())[GateNotificationsViewModel::class.java]

    /**
     * Runs the app until the listing is on show with the server's answer. The theme's spinner never
     * lets Compose idle, so the tests wait on the screens' statuses before they look.
     */
    private fun GateNotificationActivity.awaitListing(condition: (GateNotificationsViewModel) -> Boolean = { true }) =
        awaitUntil {
            // Both must hold: the listing is the current destination and its view model has loaded
            // successfully. condition defaults to true for callers that need only that.
            navController.currentDestination!!.id == R.id.navigation_gate_notification &&
                listing.let { it.status.value == Status.SUCCESS && condition(it) }
        }

    /**
     * A substring match, so any node whose text contains the string counts.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun await(text: String) = awaitUntil { shows(text) }

    /** The invitees listed, top to bottom. */
    private fun invitees(vararg names: String) = compose.onAllNodes(names.map { hasText(it) }.reduce { a, b -> a or b })
        .fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].joinToString() }

    /**
     * Only nodes that accept text input and show label match, so a plain label elsewhere on the
     * form is not picked.
     */
    private fun field(label: String): SemanticsNodeInteraction = compose.onNode(hasSetTextAction() and hasText(label))

    private fun openCreateForm(activity: GateNotificationActivity) {
        // Create is pressed only after the listing has loaded.
        activity.awaitListing()
        compose.onNodeWithText("Create").performClick()
        compose.waitForIdle()
        assertEquals(R.id.navigation_create_gate_notification, activity.navController.currentDestination!!.id)
    }

    @Test
    fun theListShowsTheNotificationsLatestFirst() {
        signIn()
        open().awaitListing()
        // Expected order by date: Courier on 09 Jul, Plumber on 01 Jul, then Painter's used pass
        // from 20 Jun.
        assertEquals(listOf("Courier", "Plumber", "Painter"), invitees("Courier", "Plumber", "Painter"))
        compose.onNodeWithText("Active passes").assertExists()
        compose.onNodeWithText("Unit: B-202").assertExists()
        compose.onNodeWithText("09 Jul 2026").assertExists()
    }

    @Test
    fun aNotificationIsDeletedOnceConfirmed() {
        signIn()
        val activity = open()
        activity.awaitListing()
        // The used notification has no delete mark; the first mark is the latest one's.
        val marks = compose.onAllNodes(hasContentDescription("Content description") and hasClickAction())
        marks[0].performClick()
        compose.onNodeWithText("Gate notifications delete").assertExists()
        compose.onNodeWithText("Cancel").performClick()
        compose.onNodeWithText("Gate notifications delete").assertDoesNotExist()
        // Cancelling the dialog leaves the server untouched: all three notifications remain.
        assertEquals(3, backend.server.collection("gateNotifications").size())

        marks[0].performClick()
        compose.onNodeWithText("Okay").performClick()
        // Waits for the delete event's success as well as a reloaded listing, so the list below
        // reflects the server after the delete.
        activity.awaitListing { it.statusEvents.value?.status == Status.SUCCESS }
        assertEquals(listOf("Plumber", "Painter"), invitees("Courier", "Plumber", "Painter"))
        // Only g2, the Courier pass, is gone from the stored collection, and the order of the
        // others is kept.
        assertEquals(listOf("g1", "g3"), backend.server.collection("gateNotifications").map { it.asJsonObject["id"].asString })
    }

    @Test
    fun aCreatedNotificationAppearsInTheList() {
        signIn()
        val activity = open()
        openCreateForm(activity)

        compose.onNodeWithText("Select unit").performClick()
        compose.onNodeWithText("B-202").performClick()
        compose.onNode(hasText("Select date") and hasClickAction()).performClick()
        compose.waitForIdle()
        // The date field opens a platform DatePickerDialog, reached through Robolectric's record
        // of the latest dialog shown.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2030, Calendar.MAY, 7)
        // Pressing the positive button by hand delivers the chosen date to the dialog's listener,
        // as a tap on OK would.
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE)
        field("Provider").performTextInput("Cairo Movers")
        field("Extra details").performTextInput("Two trucks")
        compose.onNodeWithText("Notify gate").performClick()

        // The form closes on the server's success, and the listing asks again.
        activity.awaitListing { it.invites.size == 4 }
        // Four invites means the reload after the create has arrived; the new pass, dated 2030,
        // lists first.
        assertEquals(listOf("Cairo Movers", "Courier", "Plumber", "Painter"),
            invitees("Cairo Movers", "Courier", "Plumber", "Painter"))
        val stored = backend.server.collection("gateNotifications").last().asJsonObject
        // Calendar.MAY is month index 4, yet the stored date reads 05, so the form sends a
        // one-based month.
        assertEquals(listOf("2030-05-07", "2", "B-202", "Two trucks"),
            listOf("start_date", "unit_id", "unit_name", "remarks").map { stored[it].asString })
    }

    @Test
    fun aSubmitTheServerRefusesShowsItsMessageAndKeepsTheForm() {
        signIn()
        // A unit the server does not know by id.
        preferences.saveMyProperties(listOf(PropertyItem("C-303", isOwner = true)))
        val activity = open()
        openCreateForm(activity)

        compose.onNode(hasText("Select date") and hasClickAction()).performClick()
        compose.waitForIdle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker is accepted at the date it opened on.
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE)
        field("Provider").performTextInput("Nile Gas")
        compose.onNodeWithText("Notify gate").performClick()

        // The form's own view model must reach ERROR before the server's message is looked for.
        awaitUntil { ViewModelProvider(activity.screen())[CreateGateNotificationViewModel::class.java].status.value == Status.ERROR }
        await("unit_id is required")
        // Still on the form, and the server stored nothing new.
        assertEquals(R.id.navigation_create_gate_notification, activity.navController.currentDestination!!.id)
        assertEquals(3, backend.server.collection("gateNotifications").size())
    }

    @Test
    fun inEmaarTheFormIsBlockedOutsideTheCommunityRadius() {
        // Set before the activity opens, so the app runs under this application id; @After clears
        // it.
        System.setProperty("icommunity.app_id", ApplicationID.Emaar.appID)
        // The user's only community gets a 500-metre radius, a centre and the invitation-location
        // setting turned on.
        signIn().apply {
            saveUser(user!!.copy(communities = listOf(Community("1", "Mabany Edris", locationRadius = "500",
                settings = mapOf(CommunitySettings.INVITATION_LOCATION to true), latitude = "30.0444", longitude = "31.2357"))))
        }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // With fine location granted and the GPS provider enabled, the form can register for GPS
        // updates, which the listener counts below check.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = open()
        openCreateForm(activity)

        // About 2 km from the community's centre.
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // 0.018 degrees of latitude north of the centre, at about 111 km a degree, is well
            // beyond the 500-metre radius.
            latitude = 30.0624
            longitude = 31.2357
        })
        await("Gate notifications location error")
        // Exactly one GPS listener while the form is shown.
        assertEquals(1, locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)
        compose.onNodeWithText("Okay").performClick()
        // Okay on the location error leads back to the listing.
        activity.awaitListing()
        // The form left, it follows the location no more.
        assertEquals(0, locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size)
    }
}
