/*
 * Tests gate notification creation, listing and deletion, and the gate pass QR, against a Backend
 * seeded with three notifications. qrText turns a bitmap back into text, so a test can compare
 * what a QR shows with the pass code. Some tests switch the app id through a system property, and
 * the @After hook clears it so each test starts in the default flavor.
 */
package com.garnolio.icommunity.vm

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import com.garnolio.icommunity.data.Backend
import com.garnolio.icommunity.domain.authentication.Community
import com.garnolio.icommunity.domain.common.PropertyItem
import com.garnolio.icommunity.domain.gate_pass.GatePass
import com.garnolio.icommunity.manager.local.ApplicationID
import com.garnolio.icommunity.network.request.management.InviteRequestModel
import com.garnolio.icommunity.presentation.ui.gate_notification.create_notification.CreateGateNotificationViewModel
import com.garnolio.icommunity.presentation.ui.gate_notification.listing.GateNotificationsViewModel
import com.garnolio.icommunity.presentation.ui.gate_pass.qr.QrViewModel
import com.garnolio.icommunity.utils.Status
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import events.GateNotificationsEvent
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The text a QR image reads as. */
fun Bitmap.qrText(): String {
    // getPixels fills ARGB ints row by row; RGBLuminanceSource turns them grey, HybridBinarizer
    // black and white, and QRCodeReader decodes, throwing if it finds no QR code.
    val pixels = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }
    return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))).text
}

@RunWith(RobolectricTestRunner::class)
class GateViewModelsTest {

    /**
     * Two unused notifications for A-101 and one used one for B-202, each with its own start date,
     * so list order and deletion can be checked.
     */
    @get:Rule
    val backend = Backend(
        """{
          "gateNotifications": [
            {"id": "g1", "randomID": "R1", "isUsed": 0, "unitName": "A-101", "invitee": {"name": "Plumber", "start_date": "2026-07-01"}},
            {"id": "g2", "randomID": "R2", "isUsed": 0, "unitName": "A-101", "invitee": {"name": "Courier", "start_date": "2026-07-09"}},
            {"id": "g3", "randomID": "R3", "isUsed": 1, "unitName": "B-202", "invitee": {"name": "Painter", "start_date": "2026-06-20"}}
          ]
        }"""
    )

    @After
    fun defaultFlavor() {
        System.clearProperty("icommunity.app_id")
    }

    /**
     * Uses a fixed start date; provider may be null to hit the server's name check.
     */
    private fun notification(provider: String?, unit: PropertyItem) = InviteRequestModel().apply {
        name = provider
        unit_id = unit.unitId
        unit_name = unit.unitName
        start_date = "2026-07-15"
    }

    @Test
    fun aGateNotificationIsCreatedForAPickedUnit() {
        signIn()
        val vm = viewModel<CreateGateNotificationViewModel>()
        assertEquals(listOf("Services select unit", "A-101", "B-202"), vm.unitNames)
        assertEquals(listOf("", "A-101", "B-202"), vm.properties.map { it.unitName })
        assertEquals("Services select unit", vm.selectedUnit.value)

        vm.validateUnit()
        vm.validateProvider()
        assertEquals(Pair(true, "Manage users end date dialog unit required"), vm.unitError.value)
        assertEquals(Pair(true, "Gate notifications create provider error"), vm.providerError.value)

        // Index 2 is B-202 because index 0 is the placeholder, so the stored notification must
        // carry unit_id 2.
        vm.selectedUnitIndex.value = 2
        vm.selectedUnit.value = vm.unitNames[2]
        vm.providerName.value = "Plumber"
        vm.validationResults.clear()
        vm.validateUnit()
        vm.validateProvider()
        assertEquals(listOf(false, false), vm.validationResults)

        // The request takes the unit from properties at the picked index, the list that lines up
        // with unitNames.
        vm.onTriggerEvent(notification(vm.providerName.value, vm.properties[vm.selectedUnitIndex.value]))
        awaitUntil { vm.status.value == Status.SUCCESS }
        assertEquals("success", vm.generateResult.value!!.data!!.message)
        val stored = backend.server.collection("gateNotifications").last().asJsonObject
        assertEquals("2", stored["unit_id"].asString)
        assertEquals("Plumber", stored["invitee"].asJsonObject["name"].asString)
    }

    @Test
    fun aSingleUnitIsPickedAndANotificationWithoutAProviderFails() {
        signIn()
        // A single saved property is preselected, so the unit check passes without a pick.
        preferences.saveMyProperties(listOf(PropertyItem("A-101", unitId = "1", isOwner = true)))
        val vm = viewModel<CreateGateNotificationViewModel>()
        assertEquals(listOf("A-101"), vm.unitNames)
        vm.validateUnit()
        assertFalse(vm.unitError.value.first)

        // A null provider must be refused by the server with nothing stored, leaving the three
        // seeded notifications.
        vm.onTriggerEvent(notification(null, vm.properties[0]))
        awaitUntil { vm.status.value == Status.ERROR }
        assertEquals("name is required", vm.generateResult.value!!.message)
        assertEquals(3, backend.server.collection("gateNotifications").size())
    }

    @Test
    fun gateNotificationsAreListedLatestFirstAndDeleted() {
        signIn()
        val vm = viewModel<GateNotificationsViewModel>()
        vm.onTriggerEvent(GateNotificationsEvent.GetGateNotifications)
        awaitUntil { vm.status.value == Status.SUCCESS }
        // The expected order follows the start dates, newest first.
        assertEquals(listOf("Courier", "Plumber", "Painter"), vm.invites.map { it.invitee?.name })

        // inviteId names the notification to delete and must be set before the remove event; both
        // the list and the server lose it.
        vm.inviteId = "g1"
        vm.onTriggerEvent(GateNotificationsEvent.RemoveGateNotifications)
        awaitUntil { vm.statusEvents.value?.status == Status.SUCCESS }
        assertEquals(listOf("g2", "g3"), vm.invites.map { it.id })
        assertEquals(2, backend.server.collection("gateNotifications").size())
    }

    @Test
    fun aNotificationTheServerCannotDeleteStaysListed() {
        signIn()
        val vm = viewModel<GateNotificationsViewModel>()
        vm.onTriggerEvent(GateNotificationsEvent.GetGateNotifications)
        awaitUntil { vm.status.value == Status.SUCCESS }
        // Removing the first stored item on the server first makes the delete fail with Not found,
        // while the view model keeps the item listed.
        backend.server.collection("gateNotifications").remove(0)

        vm.inviteId = "g1"
        vm.onTriggerEvent(GateNotificationsEvent.RemoveGateNotifications)
        awaitUntil { vm.statusEvents.value?.status == Status.ERROR }
        assertEquals("Not found", vm.statusEvents.value!!.message)
        assertEquals(listOf("g2", "g1", "g3"), vm.invites.map { it.id })
    }

    @Test
    fun theGatePassQrShowsItsCode() {
        signIn()
        val vm = viewModel<QrViewModel>("gatePass" to GatePass("p1", "QR-GATE-1"))
        assertEquals("QR-GATE-1", vm.qrBitmapState.value!!.qrText())
        // Without a gatePass argument no bitmap is made.
        assertNull(viewModel<QrViewModel>().qrBitmapState.value)
    }

    @Test
    fun portoShowsTheQrImageTheServerSends() {
        // In this flavor the pass code is read as a Base64 image: an 8 by 6 black PNG comes back
        // at its own size, and a string that is not an image gives null.
        System.setProperty("icommunity.app_id", ApplicationID.Porto.appID)
        val image = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
        val png = ByteArrayOutputStream().also { image.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

        val vm = viewModel<QrViewModel>("gatePass" to GatePass("p1", Base64.encodeToString(png, Base64.DEFAULT)))
        val bitmap = vm.qrBitmapState.value!!
        assertEquals(listOf(8, 6), listOf(bitmap.width, bitmap.height))
        assertNull(viewModel<QrViewModel>("gatePass" to GatePass("p2", "A")).qrBitmapState.value)
    }

    @Test
    fun theNationalIdFollowsTheCommunityExceptInEmaar() {
        // The community's gate_invitation_national_id setting turns the national id on, and
        // switching the app id property turns it off for that flavor.
        signIn().apply {
            saveUser(user.copy(communities = listOf(Community(community_id = "1", settings = mapOf("gate_invitation_national_id" to true)))))
        }
        assertTrue(viewModel<QrViewModel>().isNationalIdEnabled)
        System.setProperty("icommunity.app_id", ApplicationID.Emaar.appID)
        assertFalse(viewModel<QrViewModel>().isNationalIdEnabled)
    }
}
