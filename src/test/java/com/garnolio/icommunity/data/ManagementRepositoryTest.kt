/*
 * Runs the user repository's unit-management calls against a backend seeded with one unit and its
 * owner, a property, two unit users and two badges. Each test makes a call, then checks the effect
 * through the repository's listing or by reading the server collection directly. Creation, listing
 * and deletion therefore all have to target the same collection. The invite helper fills the
 * fields every invitation shares, and tests adjust dates or ids on the returned model before
 * sending it.
 */
package com.garnolio.icommunity.data

import com.garnolio.icommunity.network.request.authentication.SignUpRequestModel
import com.garnolio.icommunity.network.request.management.DelegateRequestModel
import com.garnolio.icommunity.network.request.management.InviteRequestModel
import com.garnolio.icommunity.utils.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManagementRepositoryTest {

    /**
     * The unit allows one beach invite a month through cbInvitesMonth. User h1 belongs to u2, so
     * it is absent from u1's user list.
     */
    @get:Rule
    val backend = Backend(
        """{
          "units": [
            {"id": "u1", "unitNo": "A-12", "cbInvitesMonth": 1, "financialBlock": 1, "unitDeliveryStatus": "1 delivered",
             "owner": [{"id": "9", "identityId": "ID-9"}]}
          ],
          "properties": [{"id": 1, "unit": "A-12", "communityId": "7", "status": "active"}],
          "unitUsers": [
            {"id": "t1", "unit_id": "u1", "firstName": "Omar", "source": "primary_tenant", "status": "active",
             "userTypeName": "Tenant", "startDateString": "2026-01-01", "endDateString": "2026-06-30"},
            {"id": "h1", "unit_id": "u2", "firstName": "Laila", "source": "secondary", "status": "active"}
          ],
          "badges": [
            {"id": 1, "userId": "9", "type": "community", "code": "C-OLD"},
            {"id": 2, "userId": "9", "type": "partner", "code": "P-OLD"}
          ]
        }"""
    )

    private val repository get() = backend.appComponent.userRepositoryProvider.get()

    /**
     * The defaults point at unit u1, with a start date after the seeded tenant's end date.
     */
    private fun invite(name: String, date: String = "2026-07-01", unitId: String = "u1") = InviteRequestModel().apply {
        this.name = name
        unit_id = unitId
        unit_name = "A-12"
        start_date = date
    }

    @Test
    fun gateNotificationsAreCreatedWithAQrCodeListedAndDeleted() {
        // The stored notification gets a twelve-character qrCode. The listed invite carries the
        // invitee name, the unit name and isUsed 0.
        assertEquals("success", repository.generateGateNotification(invite("Sara")).success().message)
        val stored = backend.server.collection("gateNotifications").single().asJsonObject
        assertEquals(12, stored["qrCode"].asString.length)

        val listed = repository.getGateNotificationsInvites().success().invites!!.single()
        assertEquals("Sara", listed.invitee?.name)
        assertEquals("A-12", listed.unitName)
        assertEquals(0, listed.isUsed)

        // Removing by the listed id empties the collection, so listing ids and stored ids are the
        // same values.
        repository.removeGatePassInvite(listed.id!!).success()
        assertEquals(0, backend.server.collection("gateNotifications").size())
    }

    @Test
    fun gatePassesAndBeachPassesComeWithTheirQrCodes() {
        // The QR returned when a pass is created is the one its listing shows later, for gate and
        // beach passes alike.
        val gatePass = repository.generateQR(invite("Sara")).success()
        assertEquals(gatePass.qrCode, repository.getGatePassesInvites().success().invites!!.single().qrCode)

        val beachQr = repository.generateBeachQR(invite("Sara")).success()
        val beachPass = repository.getBeachPassesInvites().success().invites!!.single()
        assertEquals(beachQr.qrCode, beachPass.qrCode)
        // The unit has one beach pass a month.
        assertEquals(Status.ERROR, repository.generateBeachQR(invite("Nour")).result().status)

        // Beach passes are removed through removeValtaToInvite, with only the id set on the model.
        repository.removeValtaToInvite(InviteRequestModel().apply { id = beachPass.id }).success()
        assertEquals(0, backend.server.collection("beachPasses").size())
    }

    @Test
    fun serverTimeAndUnits() {
        assertEquals("success", repository.getServerTime().success().message)

        // Here getUnits takes a unit id and returns the unit with cbInvitesMonth and its owner
        // list.
        val details = repository.getUnits("u1").success().unit!!
        assertEquals(1, details.cbInvitesMonth)
        assertEquals("ID-9", details.owner.single().identityId)

        // Adding a community for a new unit stores a pending property. Adding a unit that already
        // exists in properties fails with a message.
        repository.addCommunity(SignUpRequestModel().apply { unit = "B-3"; communityId = "7" }).success()
        assertEquals("pending", backend.server.collection("properties").last().asJsonObject["status"].asString)
        assertEquals("This unit is already added", repository.addUnit(SignUpRequestModel().apply { unit = "A-12" }).result().message)
    }

    @Test
    fun householdMembersAndTenantsAreInvitedExtendedAndRemoved() {
        // The household member and the tenant are appended after the seeded tenant in creation
        // order. The new tenant starts pending and keeps the end date it was sent.
        repository.inviteHouseHoldMember(invite("Sara")).success()
        repository.addTenant(invite("Karim").apply { end_date = "2026-12-31" }).success()
        val users = repository.getUnitUsers("u1").success()
        assertEquals(listOf("Omar", "Sara", "Karim"), users.map { it.firstName })
        val karim = users.last()
        assertEquals("pending", karim.status)
        assertEquals("2026-12-31", karim.endDateString)

        // Extending t1 changes its end date in place, and t1 stays first in the list.
        repository.extendTenant(InviteRequestModel().apply { id = "t1"; end_date = "2026-09-30" }).success()
        assertEquals("2026-09-30", repository.getUnitUsers("u1").success().first().endDateString)

        // Pending tenants and invited household members are removed through different calls, which
        // leaves only the seeded tenant.
        repository.removePendingTenantUser(InviteRequestModel().apply { id = karim.id }).success()
        repository.deleteInvitedUser(SignUpRequestModel().apply { id = users[1].id }).success()
        assertEquals(listOf("Omar"), repository.getUnitUsers("u1").success().map { it.firstName })
    }

    @Test
    fun badgesAreRefreshedWithNewCodes() {
        // Refreshing gives each badge a new code, and the listing keeps seed order: community
        // badge first, partner badge second.
        assertEquals(2, repository.getIdentityBadges().success().size)
        repository.refreshBadge("9").success()
        repository.refreshPartnerBadge("9").success()
        val codes = repository.getIdentityBadges().success().map { it["code"].asString }
        assertNotEquals("C-OLD", codes[0])
        assertNotEquals("P-OLD", codes[1])
    }

    @Test
    fun aPersonOfAUnitIsMadeItsDelegate() {
        // Delegating sets a delegate flag on the matching unitUsers record. The test finds that
        // record by id in the raw collection because h1 is not listed under u1.
        repository.delegateUserStatus(DelegateRequestModel("h1")).success()
        val stored = backend.server.collection("unitUsers").map { it.asJsonObject }.single { it["id"].asString == "h1" }
        assertTrue(stored["delegate"].asBoolean)
    }
}
