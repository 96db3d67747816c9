/*
 * Drives the beach view models against a Backend seeded with two units that differ in monthly pass
 * count, delivery state and owner. Each test signs in, optionally rewriting the user's community,
 * then builds a view model with viewModel and sets its state or fires onTriggerEvent. Loads and
 * pass creation finish asynchronously, so tests wait with awaitUntil before reading state, then
 * compare with backend.server collections to see what reached the server.
 */
package com.garnolio.icommunity.vm

import com.garnolio.icommunity.data.Backend
import com.garnolio.icommunity.domain.authentication.Community
import com.garnolio.icommunity.domain.beach_pass.ValtaToInvites
import com.garnolio.icommunity.domain.common.Beach
import com.garnolio.icommunity.domain.common.PropertyItem
import com.garnolio.icommunity.network.request.management.InviteRequestModel
import com.garnolio.icommunity.presentation.ui.beach_conditions.details.BeachDetailsViewModel
import com.garnolio.icommunity.presentation.ui.beach_pass.create_pass.CreateValtaToViewModel
import com.garnolio.icommunity.presentation.ui.beach_pass.qr.QrViewModel
import com.garnolio.icommunity.utils.Status
import events.CreateBeachPassEvents
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BeachViewModelsTest {

    /**
     * As a rule the Backend runs around each test; unit 1 is seeded with one pass a month and a
     * delivered status, unit 2 with four passes and a not-delivered status.
     */
    @get:Rule
    val backend = Backend(
        """{
          "units": [
            {"id": "1", "unitNo": "A-101", "cbInvitesMonth": 1, "financialBlock": 1, "unitDeliveryStatus": "1 delivered",
             "owner": [{"id": "u1", "identityId": "ID-1"}]},
            {"id": "2", "unitNo": "B-202", "cbInvitesMonth": 4, "financialBlock": 1, "unitDeliveryStatus": "0 not delivered",
             "owner": [{"id": "u9", "identityId": "ID-9"}]}
          ]
        }"""
    )

    /** Signs in to community 1, whose settings, blocks and beach days are given. */
    private fun signInTo(community: Community) = signIn().apply { saveUser(user.copy(communities = listOf(community))) }

    /**
     * unitId defaults to unit 1 and the start date to a fixed day, so calls without a date land in
     * the same month.
     */
    private fun pass(name: String, unitId: String = "1", date: String = "2026-07-01") = InviteRequestModel().apply {
        this.name = name
        unit_id = unitId
        start_date = date
    }

    @Test
    fun beachDetailsShowTheBeachTheyWereOpenedFor() {
        val beach = Beach("b1", "North beach")
        assertEquals(beach, viewModel<BeachDetailsViewModel>("beach" to beach).beach)
    }

    @Test
    fun aBeachPassIsCreatedForAPickedUnitWithinTheCommunityDays() {
        signInTo(Community(community_id = "1", beachMaxDays = 3))
        val vm = viewModel<CreateValtaToViewModel>()
        // With several properties the list starts with a placeholder whose PropertyItem has an
        // empty unitName, so index 0 means nothing picked and index 1 is the first real unit.
        assertEquals(listOf("Services select unit", "A-101", "B-202"), vm.unitNames)
        assertEquals(listOf("", "A-101", "B-202"), vm.properties.map { it.unitName })

        // Before any pick both checks fail; each error is a Pair of (shown, message).
        vm.validateUnit()
        vm.validateName()
        assertEquals(Pair(true, "Manage users end date dialog unit required"), vm.unitError.value)
        assertEquals(Pair(true, "Contact us name required"), vm.nameError.value)

        vm.selectedUnitIndex.value = 1
        vm.selectedUnit.value = vm.unitNames[1]
        vm.name.value = "Sara"
        // Each validate call appends one flag, where false means valid, so the list is cleared
        // first to hold only this round's two results.
        vm.validationErrors.clear()
        vm.validateUnit()
        vm.validateName()
        assertEquals(listOf(false, false), vm.validationErrors)

        vm.onTriggerEvent(CreateBeachPassEvents.GetUnitsList, null)
        // canInviteGuest stays null until the unit load ends, which is what the wait keys on.
        awaitUntil { vm.canInviteGuest.value != null }
        assertEquals("A-101", vm.unit.value.unitNo)
        assertEquals(1, vm.cbInvitesPerMonth.value)
        assertEquals(true, vm.canInviteGuest.value)

        val today = LocalDate.now()
        fun startOf(day: LocalDate) = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // With beachMaxDays 3 the window runs from the start of today to the start of the fourth
        // day after it minus 1 ms, the last millisecond of the third day.
        assertEquals(startOf(today), vm.minDate.timeInMillis)
        assertEquals(startOf(today.plusDays(4)) - 1, vm.maxDate.timeInMillis)

        vm.onTriggerEvent(CreateBeachPassEvents.GenerateQrCode, pass("Sara"))
        awaitUntil { vm.loadStatus.value == Status.SUCCESS && vm.generateQrResult.value?.status == Status.SUCCESS }
        val stored = backend.server.collection("beachPasses").single().asJsonObject
        assertEquals(stored["qrCode"].asString, vm.generateQrResult.value!!.data!!.qrCode)
        assertEquals("Sara", stored["name"].asString)
    }

    @Test
    fun withoutBeachDaysThePassIsForTodayOnly() {
        // Plain signIn gives no beach days, so the window closes at the last millisecond of today.
        signIn()
        val vm = viewModel<CreateValtaToViewModel>()
        val tomorrow = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(tomorrow - 1, vm.maxDate.timeInMillis)
    }

    @Test
    fun aSingleUnitIsPickedAtOnceAndItsBlocksAndBadgeAreShown() {
        signInTo(Community(community_id = "1", settings = mapOf("identity_badge" to true),
            financialBlock = mapOf("gate_invitations" to true)))
        // Saving one property before the view model is built makes it the only choice, listed
        // without a placeholder and preselected.
        preferences.saveMyProperties(listOf(PropertyItem("B-202", unitId = "2", isOwner = true)))
        val vm = viewModel<CreateValtaToViewModel>()
        assertEquals(listOf("B-202"), vm.unitNames)
        assertEquals("B-202", vm.selectedUnit.value)

        awaitUntil { vm.showIdentityBadge.value != null && vm.canInviteGuest.value != null }
        // Unit 2's seeded values appear: four passes a month, invitations blocked by the
        // community's gate_invitations block, and its not-delivered status as unitDeliveryBlocked.
        assertEquals(4, vm.cbInvitesPerMonth.value)
        assertEquals(false, vm.canInviteGuest.value)
        assertEquals(true, vm.unitDeliveryBlocked.value)
        // The user is not among the unit's owners.
        assertEquals(true, vm.showIdentityBadge.value)
    }

    @Test
    fun anOwnerWithAnIdentityGetsNoBadge() {
        signInTo(Community(community_id = "1", settings = mapOf("identity_badge" to true)))
        preferences.saveMyProperties(listOf(PropertyItem("A-101", unitId = "1", isOwner = true)))
        val vm = viewModel<CreateValtaToViewModel>()
        // The seeded owner of A-101 has an identityId and no badge is expected; A-101 is
        // delivered, so unitDeliveryBlocked stays null.
        awaitUntil { vm.showIdentityBadge.value != null }
        assertEquals(false, vm.showIdentityBadge.value)
        assertNull(vm.unitDeliveryBlocked.value)
    }

    @Test
    fun aPassBeyondTheUnitsMonthlyPassesFailsWithTheServersMessage() {
        signIn()
        val vm = viewModel<CreateValtaToViewModel>()
        // Unit 1 allows one pass a month, so the second pass in the same month must fail with the
        // server's message and leave one stored pass.
        vm.onTriggerEvent(CreateBeachPassEvents.GenerateQrCode, pass("Sara"))
        awaitUntil { vm.generateQrResult.value?.status == Status.SUCCESS }

        vm.onTriggerEvent(CreateBeachPassEvents.GenerateQrCode, pass("Nour", date = "2026-07-20"))
        awaitUntil { vm.generateQrResult.value?.status == Status.ERROR }
        assertEquals("The unit's beach passes for this month are used up", vm.generateQrResult.value!!.message)
        assertEquals(Status.ERROR, vm.loadStatus.value)
        assertEquals(1, backend.server.collection("beachPasses").size())
    }

    @Test
    fun theBeachPassQrShowsItsCode() {
        val vm = viewModel<QrViewModel>("valtaTo" to ValtaToInvites("p1", "QR-BEACH-1"))
        assertEquals("QR-BEACH-1", vm.qrBitmap.value!!.qrText())
        // Without the "valtaTo" argument no bitmap is made.
        assertNull(viewModel<QrViewModel>().qrBitmap.value)
    }
}
