/*
 * Exercises the brokerage view models: the rent request sent from contact details, the form checks
 * of assisted and serviced listings, and the starting state of onboarding and plan choice. The
 * Backend starts with an empty rentRequests collection, so a stored request proves a send
 * happened. Properties saved after signIn decide which units the listing forms offer, and view
 * models are built afterwards so they read them.
 */
package com.garnolio.icommunity.vm

import android.os.Looper
import app.brokerage.BrokerageState
import com.garnolio.icommunity.data.Backend
import com.garnolio.icommunity.domain.common.PropertyItem
import com.garnolio.icommunity.network.request.brokerage.AddRentUnitDetailsRequestModel
import com.garnolio.icommunity.network.request.brokerage.AddUnitDetailsRequestModel
import com.garnolio.icommunity.presentation.ui.brokerage.choose_plan_type.ChoosePlanTypeViewModel
import com.garnolio.icommunity.presentation.ui.brokerage.contact_details.ContactDetailsViewModel
import com.garnolio.icommunity.presentation.ui.brokerage.listing_types_details.assisted_listing.AssistedListingViewModel
import com.garnolio.icommunity.presentation.ui.brokerage.listing_types_details.serviced_listing.ServicedListingViewModel
import com.garnolio.icommunity.presentation.ui.brokerage.onboarding.OnBoardingViewModel
import com.garnolio.icommunity.utils.Language
import com.garnolio.icommunity.utils.Status
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrokerageViewModelsTest {

    @get:Rule
    val backend = Backend("""{"rentRequests": []}""")

    /**
     * Wraps a string as a text/plain request body, the part type AddUnitDetailsRequestModel takes.
     */
    private fun text(value: String) = value.toRequestBody("text/plain".toMediaType())

    /**
     * Builds the request from the view model's own state; each !! throws if that field is null, so
     * it must run only once the unit and user details are filled in.
     */
    private fun rent(vm: ContactDetailsViewModel) = AddUnitDetailsRequestModel(
        unitId = text(vm.rentUnit.value.unitId!!),
        price = text(vm.rentUnit.value.estimatedPrice!!),
        userName = text(vm.userName.value!!),
        userEmail = text(vm.userEmail.value!!),
        userPhone = text(vm.userMobileNumber.value!!)
    )

    /** Signs in as the owner of A-101 and C-303 (and tenant of B-202). */
    private fun signInAsOwnerOfTwo() = signIn().saveMyProperties(listOf(
        PropertyItem("A-101", unitId = "1", isOwner = true),
        PropertyItem("B-202", unitId = "2", isOwner = false),
        PropertyItem("C-303", unitId = "3", isOwner = true)
    ))

    @Test
    fun contactDetailsSendTheRentRequest() {
        signIn()
        val unit = AddRentUnitDetailsRequestModel(unitId = "1", unitName = "A-101", estimatedPrice = "25000", rentTerm = "Monthly")
        val vm = viewModel<ContactDetailsViewModel>("rentUnit" to unit)
        assertEquals(unit, vm.rentUnit.value)
        // The contact fields are expected to be prefilled from the signed-in user.
        assertEquals(listOf("Mona", "01012345678", "mona@example.com"), listOf(vm.userName.value, vm.userMobileNumber.value, vm.userEmail.value))

        // Success is reported through dialogState as (shown, success, message), and exactly one
        // request must be stored, carrying the unit id and phone taken from the view model.
        vm.onTriggerEvent(BrokerageState.AddNewRentState.INSTANCE, rent(vm), vm)
        awaitUntil { vm.status.value == Status.SUCCESS }
        assertEquals(Triple(true, true, "Brokerage success dialog"), vm.dialogState.value)
        val stored = backend.server.collection("rentRequests").single().asJsonObject
        assertEquals("1", stored["unitId"].asString)
        assertEquals("01012345678", stored["userPhone"].asString)
    }

    @Test
    fun aRentRequestThatCannotReachTheServerShowsWhy() {
        signIn()
        val vm = viewModel<ContactDetailsViewModel>("rentUnit" to AddRentUnitDetailsRequestModel(unitId = "1", estimatedPrice = "25000"))
        // Closing the server before the event makes the send fail; the dialog must show failure,
        // and only that its message is non-empty is checked.
        backend.server.close()

        vm.onTriggerEvent(BrokerageState.AddNewRentState.INSTANCE, rent(vm), vm)
        awaitUntil { vm.status.value == Status.ERROR }
        val (shown, success, message) = vm.dialogState.value
        assertTrue(shown)
        assertFalse(success)
        assertTrue(message, message.isNotEmpty())
    }

    @Test
    fun onlyTheAddRentEventWithARequestSendsIt() {
        signIn()
        val vm = viewModel<ContactDetailsViewModel>()
        // Without a rentUnit argument the view model holds an empty default model.
        assertEquals(AddRentUnitDetailsRequestModel(), vm.rentUnit.value)

        // Neither another event with a request nor the rent event without one may send anything.
        vm.onTriggerEvent(BrokerageState.OnBoardingState.INSTANCE, AddUnitDetailsRequestModel(unitId = text("1")), vm)
        vm.onTriggerEvent(BrokerageState.AddNewRentState.INSTANCE, null, vm)
        // Idling the main looper runs posted work first, so the checks below can't pass just
        // because a send had not run yet.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Status.DEFAULT, vm.status.value)
        assertEquals(0, backend.server.collection("rentRequests").size())
    }

    @Test
    fun anAssistedListingNeedsAUnitARentTermAndItsDates() {
        signInAsOwnerOfTwo()
        val vm = viewModel<AssistedListingViewModel>()
        // Only owned units are offered, so the tenant's B-202 is left out, and a placeholder comes
        // first.
        assertEquals(listOf("Services select unit", "A-101", "C-303"), vm.unitNames)
        assertEquals(listOf("", "A-101", "C-303"), vm.ownerProperties.map { it.unitName })

        // Clears the list, runs all five checks and copies the result; each check appends one
        // flag, and true marks an error.
        fun validate() = vm.run {
            validationResults.clear()
            validateUnit(); validateRentTerm(); validateLeaseStartDate(); validateLeaseEndDate(); validateMoveOutDate()
            validationResults.toList()
        }
        assertEquals(listOf(true, true, true, true, true), validate())
        assertEquals("Manage users end date dialog unit required", vm.unitError.value.second)
        assertEquals("Brokerage rent term error", vm.rentTermError.value.second)
        assertEquals("Manage users end date dialog date required", vm.moveOutDateError.value.second)

        // Dates are typed as day/month/year strings; with a unit, a rent term and a lease end
        // after its start, every check passes and the end-date error resets to (false, "").
        vm.selectedUnit.value = "C-303"
        vm.rentTermSelection.intValue = 2
        vm.leaseStartDate.value = "01/08/2026"
        vm.leaseEndDate.value = "31/07/2027"
        vm.moveOutDate.value = "31/07/2026"
        assertEquals(listOf(false, false, false, false, false), validate())
        assertEquals(Pair(false, ""), vm.leaseEndDateError.value)
    }

    @Test
    fun aServicedListingNeedsAUnitARentTermAndItsDates() {
        signInAsOwnerOfTwo()
        val vm = viewModel<ServicedListingViewModel>()
        assertEquals(listOf("Services select unit", "A-101", "C-303"), vm.unitNames)
        // properties plays the part that ownerProperties plays in the assisted form.
        assertEquals(listOf("", "A-101", "C-303"), vm.properties.map { it.unitName })

        fun validate() = vm.run {
            validationResults.clear()
            validateUnit(); validateRentTerm(); validateStartDate(); validateEndDate(); validateAvailabilityDate()
            validationResults.toList()
        }
        assertEquals(listOf(true, true, true, true, true), validate())
        assertEquals("Manage users end date dialog unit required", vm.unitError.value.second)
        assertEquals("Brokerage rent term error", vm.rentTermError.value.second)
        assertEquals("Manage users end date dialog date required", vm.availabilityDateError.value.second)

        vm.selectedUnit.value = "A-101"
        // Rent term index 0 is a real choice, unlike the unit list where index 0 is the
        // placeholder.
        vm.selectedRentTermIndex.intValue = 0
        vm.startDate.value = "01/08/2026"
        vm.endDate.value = "31/08/2026"
        vm.availabilityDate.value = "25/07/2026"
        assertEquals(listOf(false, false, false, false, false), validate())
        assertEquals(Pair(false, ""), vm.endDateError.value)
    }

    @Test
    fun theOnlyOwnedUnitIsPickedForBothListings() {
        signIn()
        val assisted = viewModel<AssistedListingViewModel>()
        val serviced = viewModel<ServicedListingViewModel>()
        // Plain signIn leaves A-101 as the only owned unit, so both forms list it alone and
        // preselect it, and the unit check passes without a pick.
        assertEquals(listOf("A-101"), assisted.unitNames)
        assertEquals(listOf("A-101"), serviced.unitNames)
        assisted.validateUnit()
        serviced.validateUnit()
        assertEquals(listOf(false), assisted.validationResults)
        assertEquals(listOf(false), serviced.validationResults)
    }

    @Test
    fun onboardingAndPlanChoiceStartInTheChosenLanguageWithNothingPicked() {
        // The language is set on what signIn returns before the view models are built, so both
        // start in it; the plan screen also starts with no plan, no error and DEFAULT status.
        signIn().selectedLanguage = Language.ARABIC
        val onboarding = viewModel<OnBoardingViewModel>()
        val plan = viewModel<ChoosePlanTypeViewModel>()
        assertEquals(Language.ARABIC, onboarding.selectedLanguage.value)
        assertEquals(Language.ARABIC, plan.selectedLanguage.value)
        assertEquals(Status.DEFAULT, plan.status.value)
        assertNull(plan.selectedPlanType.value)
        assertEquals(Pair(null, null), plan.errorState.value)
    }
}
