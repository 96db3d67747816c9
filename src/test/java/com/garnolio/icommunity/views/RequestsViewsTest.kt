/*
 * Robolectric Compose tests that render three things inside AppTheme and check which texts appear
 * and which callbacks fire: the delivery-details form, a request card, and the two empty request
 * tabs. showDeliveryDetails builds the form from shared MutableState fields and from callbacks
 * that append labels to calls. Each test can therefore read both the state the form wrote back and
 * the exact order of events. showRequest does the same for RequestProviderItemCompose with fixed
 * date strings, so only the item and the language code vary. Each helper calls setContent, which
 * the compose rule allows only once per test.
 */
package com.garnolio.icommunity.views

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import com.garnolio.icommunity.domain.common.PropertyItem
import com.garnolio.icommunity.domain.service.ServicesItem
import com.garnolio.icommunity.domain.service.Unit
import com.garnolio.icommunity.domain.service.open_close.OpenAndCloseServicePostsItem
import com.garnolio.icommunity.presentation.ui.requests_and_permissions.delivery_details.DeliveryDetailsItemContent
import com.garnolio.icommunity.presentation.ui.requests_and_permissions.request_details.components.RequestProviderItemCompose
import com.garnolio.icommunity.presentation.ui.requests_and_permissions.tabs_view.main_tabs.closedRequestsEmptyContent
import com.garnolio.icommunity.presentation.ui.requests_and_permissions.tabs_view.main_tabs.openRequestsEmptyContent
import com.garnolio.icommunity.presentation.ui.theme.AppTheme
import com.garnolio.icommunity.utils.Language
import com.google.gson.Gson
import dimens.appDimens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The qualifier gives a 400dp by 2400dp window, a tall viewport that leaves room for the long form
 * when its nodes are clicked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class RequestsViewsTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Holds the labels appended by the form's callbacks, in the order they fire. JUnit builds a
     * new test instance for each test, so this list and the states below start fresh every time.
     */
    private val calls = mutableListOf<String>()
    /**
     * The phone and email texts also serve to find their fields below, through hasText together
     * with hasSetTextAction.
     */
    private val phone = mutableStateOf("01000000001")
    /**
     * Starts with an error so the test can see "Phone required" shown and then cleared once the
     * phone text changes.
     */
    private val phoneError: MutableState<Pair<Boolean, String>?> = mutableStateOf(true to "Phone required")
    private val email = mutableStateOf("owner@example.com")
    private val extraDetails = mutableStateOf("Ring twice")
    /**
     * Only onPrimaryDropDownClick sets this to true, and that is what brings the day options, such
     * as Tuesday, onto the screen for the next click.
     */
    private val primaryExpanded = mutableStateOf(false)
    private val primaryText = mutableStateOf("Monday")
    private val secondaryText = mutableStateOf("10:00")
    private val firstPicker = mutableStateOf("1 May 2025")
    private val secondPicker = mutableStateOf("3 May 2025")
    private val showImagePicker = mutableStateOf(false)
    /**
     * Bound to the security-terms toggle; the security test expects it to go from false to true
     * when the toggle is clicked.
     */
    private val termsAccepted = mutableStateOf(false)

    /**
     * Only the service passed in changes between tests; the unit and serviceState values are
     * fixed, and the states created inline are never read back.
     */
    private fun showDeliveryDetails(service: ServicesItem) = compose.setContent {
        val focusManager = LocalFocusManager.current
        AppTheme {
            LazyColumn {
                item {
                    // Unit here is the imported domain.service class, not Kotlin's Unit, so Gson
                    // builds a unit whose unitNo "Villa 12" the test looks for. The single 4x4
                    // bitmap makes "Remove image" report index 0, and the fixed recording time
                    // "00:12" is expected as text.
                    DeliveryDetailsItemContent(
                        dimens = appDimens(),
                        phoneState = phone,
                        phoneErrorState = phoneError,
                        emailState = email,
                        emailErrorState = mutableStateOf(null),
                        service = service,
                        extraDetailsState = extraDetails,
                        extraDetailsErrorState = mutableStateOf(null),
                        imagesErrorState = mutableStateOf(null),
                        unitState = mutableStateOf(Gson().fromJson("""{"unitNo":"Villa 12"}""", Unit::class.java)),
                        languageState = mutableStateOf(Language.ENGLISH),
                        serviceState = mutableStateOf(ServicesItem(title = "Green Gardens")),
                        onUnitClick = { calls += "unit" },
                        onPhoneNext = { calls += "phone next" },
                        focusManager = focusManager,
                        onEmailNext = { calls += "email next" },
                        primaryExpandedState = primaryExpanded,
                        primarySelectedIndexState = mutableStateOf(0),
                        primaryOptionsState = mutableStateOf(listOf("Monday", "Tuesday")),
                        primaryValuesState = mutableStateOf(listOf("monday", "tuesday")),
                        onPrimaryOptionSelected = { calls += "day $it" },
                        primaryOptionErrorState = mutableStateOf(null),
                        onPrimaryDropDownClick = { calls += "days"; primaryExpanded.value = true },
                        primaryTextState = primaryText,
                        secondaryExpandedState = mutableStateOf(false),
                        secondarySelectedIndexState = mutableStateOf(0),
                        secondaryOptionsState = mutableStateOf(listOf("10:00")),
                        onSecondaryOptionSelected = { calls += "time $it" },
                        secondaryOptionErrorState = mutableStateOf(true to "Time required"),
                        onSecondaryDropDownClick = { calls += "times" },
                        secondaryTextState = secondaryText,
                        onFirstPickerClick = { calls += "start date" },
                        firstPickerErrorState = mutableStateOf(null),
                        firstPickerTextState = firstPicker,
                        onSecondPickerClick = { calls += "end date" },
                        secondPickerErrorState = mutableStateOf(true to "End date required"),
                        secondPickerTextState = secondPicker,
                        focusRequester = FocusRequester(),
                        isExtraDetailsMandatory = true,
                        imagesState = mutableStateOf(arrayListOf(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))),
                        canAddImageState = mutableStateOf(true),
                        showImagePickerState = showImagePicker,
                        onRemoveImage = { calls += "remove $it" },
                        onRecordClick = { calls += "record" },
                        isRecordingState = mutableStateOf(false),
                        isPlayingState = mutableStateOf(false),
                        hasRecordingState = mutableStateOf(true),
                        recordingProgressState = mutableStateOf(0.5f),
                        recordingTimeState = mutableStateOf("00:12"),
                        recordingErrorState = mutableStateOf(false),
                        isRecordingSavedState = mutableStateOf(true),
                        onDeleteRecordingClick = { calls += "delete recording" },
                        securityTermsAcceptedState = termsAccepted
                    )
                }
            }
        }
    }

    @Test
    fun scheduleDeliveryDetails() {
        // A schedule type with images mandatory: the test expects the day and time dropdowns and
        // the image and recording controls, and no security note.
        showDeliveryDetails(ServicesItem(title = "Cleaning", type = "Schedule", imageMandatory = true))

        // Each value seeded through the states and the inline unit and service must appear
        // verbatim. "Time required" comes from the inline secondaryOptionErrorState, and "Phone
        // required" comes from phoneError before it is cleared.
        compose.onNodeWithText("Villa 12").assertExists()
        compose.onNodeWithText("Green Gardens").assertExists()
        compose.onNodeWithText("Ring twice").assertExists()
        compose.onNodeWithText("00:12").assertExists()
        compose.onNodeWithText("Time required").assertExists()
        compose.onNodeWithText("Phone required").assertExists()

        // Replacing the phone text is expected to write the new number into phone and to set
        // phoneError to null.
        compose.onNode(hasSetTextAction() and hasText("01000000001")).performTextReplacement("01000000002")
        assertEquals("01000000002", phone.value)
        assertNull(phoneError.value)
        // The field is now found by its new number, because the old text no longer matches. The
        // IME actions on phone and then email must yield "phone next" and "email next", the first
        // two entries in calls.
        compose.onNode(hasSetTextAction() and hasText("01000000002")).performImeAction()
        compose.onNode(hasSetTextAction() and hasText("owner@example.com")).performImeAction()

        // Clicking the service title is expected to record "unit". Clicking Monday records "days"
        // and opens the list, so Tuesday, at index 1, records "day 1".
        compose.onNodeWithText("Cleaning").performClick()
        compose.onNodeWithText("Monday").performClick()
        compose.onNodeWithText("Tuesday").performClick()
        // The time dropdown's expanded state stays false, so clicking 10:00 only records "times"
        // and no time option gets selected.
        compose.onNodeWithText("10:00").performClick()
        compose.onNodeWithText("Remove image").performClick()
        // Add image records nothing in calls; its effect is checked through showImagePicker below.
        compose.onNodeWithText("Add image").performClick()
        compose.onNodeWithText("Record").performClick()
        compose.onNodeWithText("Delete recording").performClick()

        // Comparing the whole list also proves that no extra or repeated callbacks fired, for
        // example none from the time options or the date pickers.
        assertEquals(
            listOf("phone next", "email next", "unit", "days", "day 1", "times", "remove 0", "record", "delete recording"),
            calls
        )
        assertTrue(showImagePicker.value)
        compose.onNodeWithText("Security note: Cleaning").assertDoesNotExist()
    }

    @Test
    fun securityDeliveryDetails() {
        // For type "security" the form is expected to show the two date pickers and the terms
        // toggle in place of the day dropdown.
        showDeliveryDetails(ServicesItem(title = "Gate access", type = "security"))

        compose.onNodeWithText("1 May 2025").performClick()
        compose.onNodeWithText("3 May 2025").performClick()
        // This error comes from the inline secondPickerErrorState, so it shows without any
        // validation step having run.
        compose.onNodeWithText("End date required").assertExists()
        compose.onNodeWithText("Monday").assertDoesNotExist()
        assertEquals(listOf("start date", "end date"), calls)

        // onNode fails if several nodes match, so the form must hold exactly one toggleable node;
        // adding another toggle would break this line.
        compose.onNode(isToggleable()).assertIsOff().performClick().assertIsOn()
        assertTrue(termsAccepted.value)
        compose.onNodeWithText("Security note: Gate access").assertExists()
    }

    /**
     * The dates are passed as ready-made strings, so the card only chooses which of them to show,
     * while lang picks between title and titleAr.
     */
    private fun showRequest(item: OpenAndCloseServicePostsItem, lang: String) = compose.setContent {
        AppTheme {
            RequestProviderItemCompose(
                requestItem = mutableStateOf(item),
                dateFrom = mutableStateOf("From 1 May 2025"),
                dateTo = mutableStateOf("To 3 May 2025"),
                appointmentDate = mutableStateOf("Appointment 2 May 2025"),
                creationDate = mutableStateOf("Created 30 Apr 2025"),
                lang = lang
            )
        }
    }

    @Test
    fun approvedSecurityRequestInArabic() {
        // For an approved security request in Arabic, the test expects titleAr, the category, the
        // status, the From and To dates, the unit, the creation date, the description and a rating
        // described as "4/5". The appointment date must not appear.
        showRequest(
            OpenAndCloseServicePostsItem(
                title = "Gate access", titleAr = "دخول البوابة", categoryName = "Security",
                pType = "security", status = "Approved", unit = PropertyItem(unitName = "Villa 12"),
                description = "Two trucks", rate = 4
            ),
            "ar"
        )

        compose.onNodeWithText("دخول البوابة").assertExists()
        compose.onNodeWithText("Security").assertExists()
        compose.onNodeWithText("Approved").assertExists()
        compose.onNodeWithText("From 1 May 2025").assertExists()
        compose.onNodeWithText("To 3 May 2025").assertExists()
        compose.onNodeWithText("Appointment 2 May 2025").assertDoesNotExist()
        compose.onNodeWithText("Villa 12").assertExists()
        compose.onNodeWithText("Created 30 Apr 2025").assertExists()
        compose.onNodeWithText("Two trucks").assertExists()
        compose.onNodeWithContentDescription("4/5").assertExists()
    }

    @Test
    fun openScheduleRequestInEnglish() {
        // A schedule request with no description, unit or category. The appointment date shows in
        // place of From and To, and the status "In Progress" must read "In progress". No "Detail"
        // label and no rating appear, even though rate is 4.
        showRequest(
            OpenAndCloseServicePostsItem(title = "Cleaning", titleAr = "تنظيف", pType = "schedule", status = "In Progress", rate = 4),
            "en"
        )

        compose.onNodeWithText("Cleaning").assertExists()
        compose.onNodeWithText("In progress").assertExists()
        compose.onNodeWithText("Appointment 2 May 2025").assertExists()
        compose.onNodeWithText("From 1 May 2025").assertDoesNotExist()
        compose.onNodeWithText("Detail").assertDoesNotExist()
        compose.onNodeWithContentDescription("4/5").assertDoesNotExist()
    }

    @Test
    fun emptyRequestTabs() {
        // The two empty-state contents are lambdas for AnimatedVisibility's content slot, so they
        // are hosted with visible set to true rather than called directly.
        compose.setContent {
            AppTheme {
                AnimatedVisibility(visible = true, content = openRequestsEmptyContent)
                AnimatedVisibility(visible = true, content = closedRequestsEmptyContent)
            }
        }

        compose.onNodeWithText("No open requests").assertExists()
        compose.onNodeWithText("No closed requests").assertExists()
    }
}
