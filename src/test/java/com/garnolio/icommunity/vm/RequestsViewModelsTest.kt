/*
 * Drives the requests-and-permissions view model through the same entry points its screen uses. It
 * runs against a local backend seeded with three permissions and one open request for unit B-202,
 * and checks both the view model's state and the request records the backend keeps. Each test
 * signs in, builds the view model from a started activity with a vendor and a unit as saved state,
 * sets form values, and then calls submitRequest or triggers an event. Calls that reach the
 * backend finish on another thread, so tests wait on status with awaitUntil before reading
 * results, while validation errors are read straight away.
 */
package com.garnolio.icommunity.vm

import androidx.test.core.app.ApplicationProvider
import com.garnolio.icommunity.ICommunityApplication
import com.garnolio.icommunity.data.Backend
import com.garnolio.icommunity.domain.service.Schedule
import com.garnolio.icommunity.domain.service.ServicesItem
import com.garnolio.icommunity.domain.service.Unit
import com.garnolio.icommunity.manager.local.ApplicationID
import com.garnolio.icommunity.presentation.ui.requests_and_permissions.RequestsViewModel
import com.garnolio.icommunity.presentation.ui.requests_and_permissions.ServicesEvents
import com.garnolio.icommunity.utils.Status
import com.garnolio.mabanyEdris.R
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestsViewModelsTest {

    /**
     * Only p1 and p2 belong to vendor v1, the vendor used here, and r1 is the open request that
     * makes B-202 a duplicate. The requests collection starts with that one record, so a size of 1
     * later means nothing was sent.
     */
    @get:Rule
    val backend = Backend(
        """{
          "permissions": [
            {"id": "p1", "vendorId": "v1", "title": "Move in", "type": "security", "code": "MI", "imageMandatory": true},
            {"id": "p2", "vendorId": "v1", "title": "Delivery", "type": "schedule", "code": "DL"},
            {"id": "p3", "vendorId": "v2", "title": "Pool", "type": "request", "code": "PL"}
          ],
          "requests": [{"id": "r1", "unitCode": "B-202", "status": "open"}]
        }"""
    )

    @After
    fun defaultFlavor() {
        // Tests that pick a flavor set this property, so clearing it after each test puts the next
        // test back on the default flavor.
        System.clearProperty("icommunity.app_id")
    }

    private fun string(id: Int) = ApplicationProvider.getApplicationContext<ICommunityApplication>().getString(id)

    private val vendor = ServicesItem(id = "v1", title = "Movers", titleAr = "نقل")

    /**
     * The unit carries only an id and a unitNo; the security test expects its number as the
     * request's unitCode and its id as the unitId.
     */
    private fun unit(number: String, id: String) = Gson().fromJson("""{"id": "$id", "unitNo": "$number"}""", Unit::class.java)

    /**
     * Signing in comes before the activity is built, so the stored user, phone and units exist
     * when the view model is created; the two named extras become its saved state.
     */
    private fun requestsOf(number: String = "A-101", id: String = "1"): RequestsViewModel {
        signIn()
        return viewModel("service_vendor" to vendor, "service_unit" to unit(number, id))
    }

    /**
     * A getter, so each read sees the backend's current requests collection as it now stands.
     */
    private val stored get() = backend.server.collection("requests")

    @Test
    fun theSelectedVendorsPermissionsAreListed() {
        val model = requestsOf()
        model.onTriggerEvent(ServicesEvents.LoadPermissions)
        awaitUntil { model.status.value == Status.SUCCESS }
        // p3 belongs to vendor v2, so only the two v1 permissions are expected, and only p1 sets
        // imageMandatory.
        assertEquals(listOf("Move in", "Delivery"), model.permissionItems.map { it.title })
        assertEquals(true, model.permissionItems[0].imageMandatory)
    }

    @Test
    fun aSecurityRequestIsSentWithItsDatesAndContacts() {
        val model = requestsOf()
        model.selectedService = ServicesItem(title = "Move in", type = "security", code = "MI")
        model.startDate.value = "01/01/2027"
        model.endDate.value = "02/01/2027"
        model.submitRequest()
        awaitUntil { model.status.value == Status.SUCCESS }
        val request = stored.last().asJsonObject
        assertEquals("A-101", request["unitCode"].asString)
        assertEquals("1", request["unitId"].asString)
        // The stored number is 01012345678, and the sent request is expected to carry it without
        // its leading zero.
        assertEquals("1012345678", request["mobileNumber"].asString)
        assertEquals("mona@example.com", request["email"].asString)
        assertEquals("v1", request["venderId"].asString)
        assertEquals("Movers", request["venderNameEn"].asString)
        assertEquals("نقل", request["venderNameAr"].asString)
        assertEquals("security", request["type"].asString)
        assertEquals("MI", request["code"].asString)
        // The expected dates are UTC midnight in epoch milliseconds. 2027-01-01 is 20819 days
        // after 1970-01-01, and 20819 times 86400000 gives 1798761600000. The end date is 86400000
        // later, so 02/01/2027 is read as the second of January.
        assertEquals("1798761600000", request["startDate"].asString)
        assertEquals("1798848000000", request["endDate"].asString)
    }

    @Test
    fun aUnitWithAnOpenRequestShowsTheDuplicateDialogInsteadOfSending() {
        val model = requestsOf("B-202", "2")
        model.selectedService = ServicesItem(title = "Pool", type = "request", code = "PL")
        // B-202 has the open seed request r1, so the check finds a duplicate. Submitting then only
        // raises the dialog, and the collection still holds just r1.
        model.onTriggerEvent(ServicesEvents.CheckDuplicate, unitNo = "B-202")
        awaitUntil { model.status.value == Status.SUCCESS }
        assertTrue(model.duplicateRequestFound)
        model.submitRequest()
        assertTrue(model.showDuplicateDialog.value)
        assertEquals(1, stored.size())

        // An empty unit number is expected to end in ERROR and to clear the flag that the previous
        // check set.
        model.onTriggerEvent(ServicesEvents.CheckDuplicate, unitNo = "")
        awaitUntil { model.status.value == Status.ERROR }
        assertFalse(model.duplicateRequestFound)
    }

    @Test
    fun anInvalidFormIsNotSent() {
        val model = requestsOf()
        // A Security service with a mandatory image asks for attachments and both dates. The
        // four-digit phone fails the format check, and the empty email fails the required check.
        model.selectedService = ServicesItem(type = "Security", imageMandatory = true)
        model.userMobileNumber.value = "0123"
        model.userEmail.value = ""
        model.submitRequest()
        assertEquals(true to string(R.string.register_owner_phone_format), model.phoneError.value)
        assertEquals(true to string(R.string.register_owner_email_required), model.emailError.value)
        assertEquals(true to string(R.string.attachments_required), model.attachmentError.value)
        assertEquals(true to string(R.string.request_delivery_details_start_date_required), model.startDateError.value)
        assertEquals(true to string(R.string.request_delivery_details_end_date_required), model.endDateError.value)
        // All five errors come from one submit. The typed phone is left as entered, and status
        // stays DEFAULT because nothing is sent.
        assertEquals("0123", model.userMobileNumber.value)
        assertEquals(Status.DEFAULT, model.status.value)
        assertEquals(1, stored.size())
    }

    @Test
    fun theEmaarAppAsksForExtraDetails() {
        // Under the Emaar flavor, extraDetails is checked. Empty text gives the required error,
        // and the four letters of Gate give the minimum-length error; neither submit reaches the
        // backend.
        System.setProperty("icommunity.app_id", ApplicationID.Emaar.appID)
        val model = requestsOf()
        model.selectedService = ServicesItem(type = "request")
        model.submitRequest()
        assertEquals(true to string(R.string.services_delivery_details_extra_details_required), model.extraDetailsError.value)
        model.extraDetails.value = "Gate"
        model.submitRequest()
        assertEquals(true to string(R.string.services_delivery_details_extra_details_min), model.extraDetailsError.value)
        assertEquals(1, stored.size())
    }

    @Test
    fun timeSlotsComeFromTheServicesHoursOfTheChosenDay() {
        val model = requestsOf()
        val prompt = string(R.string.services_delivery_details_preferred_time)
        // With no schedule on the service, the slots after the prompt entry are three 3-hour
        // blocks from 09:00 to 18:00.
        model.updateTimeSlots()
        assertEquals(listOf(prompt, "09:00 - 12:00", "12:00 - 15:00", "15:00 - 18:00"), model.timeSlots.value)

        model.selectedService = ServicesItem(title = "Delivery", type = "schedule", code = "DL",
            schedule = Schedule(listOf(Schedule.Day("monday", "09:00", "11:00"))))
        // Index 1 picks 2027-01-04, a Monday, so the monday hours 09:00 to 11:00 give two one-hour
        // slots.
        model.scheduleSlots.value = listOf("2027-01-02T00:00:00.000Z", "2027-01-04T00:00:00.000Z")
        model.selectedSlotIndex.value = 1
        model.updateTimeSlots()
        assertEquals(listOf(prompt, "09:00 - 10:00", "10:00 - 11:00"), model.timeSlots.value)
        // Rebuilding the slots resets preferredTime to the prompt, and submitting with the prompt
        // counts as no time chosen.
        assertEquals(prompt, model.preferredTime.value)
        model.submitRequest()
        assertEquals(true to string(R.string.services_delivery_details_preferred_time_required), model.preferredTimeError.value)

        // Index 2 is the second real slot, because index 0 is the prompt.
        model.preferredTime.value = model.timeSlots.value[2]
        model.submitRequest()
        awaitUntil { model.status.value == Status.SUCCESS }
        val request = stored.last().asJsonObject
        // The preferred date is the chosen slot's day: 1798761600000 plus three days of 86400000
        // ms gives 1799020800000 for 2027-01-04.
        assertEquals("1799020800000", request["preferredDate"].asString)
        assertEquals("10:00 - 11:00", request["preferredTime"].asString)
    }
}
