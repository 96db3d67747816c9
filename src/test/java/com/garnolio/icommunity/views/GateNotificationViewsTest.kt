/*
 * Drives the gate-notification create form and its listing under Robolectric. The form's value and
 * error states are class fields handed to CreateGateNotificationView, so the view writes the same
 * MutableStates the assertions read. The validation lambdas append to calls, and onValidateUnit
 * also recomputes unitError, so calls records how often and in what order the view asked for
 * checks. Dates go through a real DatePickerDialog, found afterwards through ShadowDialog. The
 * flavor comes from the icommunity.app_id system property, which resetFlavor clears after each
 * test.
 */
package com.garnolio.icommunity.views

import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.FragmentActivity
import com.garnolio.icommunity.domain.gate_notifications.GateNotification
import com.garnolio.icommunity.manager.local.ApplicationID
import com.garnolio.icommunity.presentation.ui.gate_notification.create_notification.CreateGateNotificationView
import com.garnolio.icommunity.presentation.ui.gate_notification.listing.GateNotificationsView
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import com.garnolio.icommunity.utils.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class GateNotificationViewsTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Built lazily, so the listing tests never create an activity. setup() moves it through
     * create, start and resume before the form gets it as the dialog host.
     */
    private val activity: FragmentActivity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    /**
     * Index 0 is the placeholder entry. The onValidateUnit lambda treats a unit equal to units[0]
     * as not chosen and raises "Unit required".
     */
    private val units = arrayListOf("Choose a unit", "Villa 12", "Villa 14")
    private val unit = mutableStateOf("Choose a unit")
    private val unitIndex = mutableStateOf(0)
    private val date = mutableStateOf("")
    private val provider = mutableStateOf("")
    private val details = mutableStateOf("")
    /**
     * Each error is a pair of a shown flag and a message. Date and provider start flagged, so
     * their messages are on screen before any input; the unit error starts off.
     */
    private val unitError = mutableStateOf(false to "")
    private val dateError = mutableStateOf(true to "Date required")
    private val providerError = mutableStateOf(true to "Provider required")
    /**
     * Ordered record of every validation and submit callback the form invokes, compared as a whole
     * at the end of the form test.
     */
    private val calls = mutableListOf<String>()

    @After
    fun resetFlavor() {
        // System properties outlive the test instance, so without this clear one test's app id
        // would decide the date range in the next.
        System.clearProperty("icommunity.app_id")
    }

    private fun showForm() = compose.setContent {
        AppTheme {
            CreateGateNotificationView(
                activity = activity,
                unitValueState = unit,
                unitSelectedIndex = unitIndex,
                unitsStringsList = units,
                requestDateTextState = date,
                nameTextState = provider,
                extraDetailsTextState = details,
                unitTextStateError = unitError,
                requestDateTextStateError = dateError,
                nameTextStateError = providerError,
                onValidateUnit = {
                    calls += "unit"
                    unitError.value = if (unit.value == units[0]) true to "Unit required" else false to ""
                },
                onValidateName = { calls += "name" },
                onProceedClick = { calls += "notify" },
            )
        }
    }

    /**
     * Requires a text-input action as well as the label, so an editable field is told apart from
     * plain text that reads the same.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    private fun datePicker(): DatePickerDialog? {
        // Runs the work queued on the main looper so a dialog shown from it is up before the
        // lookup. If no dialog was shown, the nullable cast yields null instead of throwing.
        ShadowLooper.idleMainLooper()
        return ShadowDialog.getLatestDialog() as DatePickerDialog?
    }

    private fun daysFromToday(millis: Long): Int {
        val today = Calendar.getInstance().timeInMillis
        // Rounds to whole days so the milliseconds between the picker setting its limits and this
        // call don't matter. A limit 1.5 days ahead gives 129,600,000 / 86,400,000 = 1.5, rounded
        // to 2. A limit one day back, read a moment later, gives about -1.0000001, rounded to -1.
        return Math.round((millis - today) / 86_400_000.0).toInt()
    }

    @Test
    fun createFormTakesUnitDateProviderAndDetailsThenNotifiesGate() {
        showForm()
        compose.onNodeWithText("Date required").assertExists()
        compose.onNodeWithText("Provider required").assertExists()

        // No unit yet: the date field asks for one and opens no picker.
        compose.onNode(hasText("Select date") and hasClickAction()).performClick()
        // Tapping the date field with the placeholder still selected runs onValidateUnit, which
        // flags the unit instead of opening a picker.
        compose.onNodeWithText("Unit required").assertExists()
        // datePicker() returns null here, so no dialog of any kind was shown.
        assertNull(datePicker())

        compose.onNodeWithText("Select unit").performClick()
        compose.onNodeWithText("Villa 14").performClick()
        // Choosing the third entry stores both its label and its index, 2, in the hoisted states.
        assertEquals("Villa 14" to 2, unit.value to unitIndex.value)
        compose.onNodeWithText("Unit required").assertDoesNotExist()

        compose.onNode(hasText("Select date") and hasClickAction()).performClick()
        val picker = datePicker()!!
        picker.updateDate(2030, Calendar.MAY, 7)
        // The positive-button click runs the dialog's date-set listener, which is what writes
        // date. waitForIdle lets Compose recompose before the value and the cleared message are
        // checked.
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE)
        compose.waitForIdle()
        assertEquals("07/05/2030", date.value)
        compose.onNodeWithText("Date required").assertDoesNotExist()

        field("Provider").performTextInput("Cairo Movers")
        // Typing a provider clears its error without any callback, since onValidateName only logs.
        compose.onNodeWithText("Provider required").assertDoesNotExist()
        // The IME action on the provider field is expected to call onValidateName once, the single
        // "name" entry below.
        field("Provider").performImeAction()
        field("Extra details").performTextInput("Two trucks")
        compose.onNodeWithText("Notify gate").performClick()

        assertEquals("Cairo Movers" to "Two trucks", provider.value to details.value)
        // Four unit checks come before the name check, and notify comes last. The whole list is
        // compared, so any extra or reordered callback fails it.
        assertEquals(listOf("unit", "unit", "unit", "unit", "name", "notify"), calls)
    }

    @Test
    fun datePickerStartsYesterdayAndEndsTomorrowOnlyForEmaar() {
        // A real unit is chosen before composing, so the first date tap opens the picker at once
        // instead of flagging the unit.
        unit.value = "Villa 12"
        unitIndex.value = 1
        System.setProperty("icommunity.app_id", ApplicationID.Emaar.appID)
        showForm()
        compose.onNode(hasText("Select date") and hasClickAction()).performClick()
        // datePicker()!! fails here if no dialog opened. .datePicker is the dialog's DatePicker
        // widget, whose minDate and maxDate carry the limits in epoch millis.
        val emaarPicker = datePicker()!!.datePicker
        assertEquals(-1, daysFromToday(emaarPicker.minDate))
        // Under this flavor the picker allows only yesterday through tomorrow.
        assertEquals(1, daysFromToday(emaarPicker.maxDate))
        ShadowDialog.getLatestDialog().dismiss()

        // The property changes without setting content again, yet the next picker gets a different
        // range. The flavor is therefore read on each tap, not when the form is composed.
        System.setProperty("icommunity.app_id", ApplicationID.MabanyEdris.appID)
        compose.onNode(hasText("Select date") and hasClickAction()).performClick()
        val picker = datePicker()!!.datePicker
        assertEquals(-1, daysFromToday(picker.minDate))
        // Outside that flavor the upper limit is only checked to lie more than 365 days ahead; the
        // lower limit is still yesterday.
        assertTrue(daysFromToday(picker.maxDate) > 365)
    }

    @Test
    fun listingShowsNotificationsAndReachesCreateAndDelete() {
        // n1 has isUsed = 1 and n2 has isUsed = 0. That difference is what leaves one delete mark
        // below.
        val notifications = mutableStateListOf(
            GateNotification("n1", "r1", isUsed = 1, unitName = "Villa 12", dateFormatted = "07 May 2030",
                invitee = GateNotification.Invitee("Cairo Movers")),
            GateNotification("n2", null, isUsed = 0, unitName = "Villa 14", dateFormatted = "08 May 2030",
                invitee = GateNotification.Invitee("Nile Gas")),
        )
        val deleted = mutableListOf<String>()
        var created = 0
        compose.setContent {
            AppTheme {
                // Positional arguments: load status, items, create callback, then a delete
                // callback that the assertion expects to receive "n2", the first value given to
                // the second notification.
                GateNotificationsView(mutableStateOf(Status.SUCCESS), notifications, { created++ }, { deleted += it })
            }
        }
        compose.onNodeWithText("Active passes").assertExists()
        compose.onNodeWithText("Cairo Movers").assertExists()
        compose.onNodeWithText("Unit: Villa 12").assertExists()
        compose.onNodeWithText("07 May 2030").assertExists()
        compose.onNodeWithText("Nile Gas").assertExists()
        compose.onNodeWithText("Unit: Villa 14").assertExists()

        // A used notification can't be deleted: only the other one has the delete mark.
        val deleteMarks = compose.onAllNodes(hasContentDescription("Content description") and hasClickAction())
        deleteMarks.assertCountEquals(1)
        deleteMarks[0].performClick()
        compose.onNodeWithText("Create").performClick()
        // One pair checks both callbacks together: the unused item's id was deleted and Create
        // fired once.
        assertEquals(listOf("n2") to 1, deleted to created)
    }

    @Test
    fun listingTellsAnEmptyListOnlyAfterItLoaded() {
        val status = mutableStateOf(Status.LOADING)
        compose.setContent {
            AppTheme { GateNotificationsView(status, mutableStateListOf(), {}, {}) }
        }
        // While the status is LOADING, an empty list doesn't show the empty message, but Create is
        // already on screen.
        compose.onNodeWithText("No gate notifications").assertDoesNotExist()
        compose.onNodeWithText("Create").assertExists()
        status.value = Status.SUCCESS
        // Switching status to SUCCESS recomposes the view, and with no items the empty message now
        // appears.
        compose.onNodeWithText("No gate notifications").assertExists()
    }
}
