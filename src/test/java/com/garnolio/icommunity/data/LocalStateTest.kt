/*
 * Exercises the on-device state kept by PreferenceHelper and by the helpers that read it:
 * community settings, limited-profile and financial-block flags, the unit list utility and the
 * delivery schedule manager. There is no Backend rule here, and the component comes straight from
 * the Robolectric application. Values are written through the component's preference helper and
 * read back through a PreferenceHelper newly built on the same context, which shows they reach
 * persistent storage. The settings helpers hold the preference helper and follow whichever
 * community the saved user points to, so saving a different user changes their answers without
 * rebuilding them.
 */
package com.garnolio.icommunity.data

import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.garnolio.icommunity.ICommunityApplication
import com.garnolio.icommunity.domain.authentication.Community
import com.garnolio.icommunity.domain.authentication.Shortcuts
import com.garnolio.icommunity.domain.authentication.User
import com.garnolio.icommunity.domain.common.PropertyItem
import com.garnolio.icommunity.domain.service.Schedule
import com.garnolio.icommunity.manager.local.CommunitySettings
import com.garnolio.icommunity.manager.local.FinancialBlockSettings
import com.garnolio.icommunity.manager.local.LimitedProfileSettings
import com.garnolio.icommunity.manager.local.PreferenceHelper
import com.garnolio.icommunity.utils.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalStateTest {

    /**
     * Resolved through the application on each access, so it belongs to the application
     * Robolectric set up for the running test.
     */
    private val appComponent: AppComponent
        get() = ApplicationProvider.getApplicationContext<ICommunityApplication>().appModule.applicationHolder.appComponent

    private val preferences get() = appComponent.preferenceHelperProvider.get()

    /**
     * Defines two communities with different maps. The current one, 7, turns on manage-visitors,
     * the limited-profile beach flag and the financial-block gate flag, and sets a beach day
     * limit. The other, 9, sets brokerage and no limit.
     */
    private val user = User(
        id = "u1", name = "Mona", email = "mona@mail.test", communityId = "7",
        shortcuts = Shortcuts(shortcut1 = "Gate Pass"),
        communities = listOf(
            Community(
                "7", "Mabany", "مباني",
                settings = mapOf(CommunitySettings.MANAGE_VISITORS to true, CommunitySettings.BROKERAGE to false),
                limitedProfile = mapOf(LimitedProfileSettings.BEACH_INVITATIONS to true),
                financialBlock = mapOf(FinancialBlockSettings.GATE_INVITATIONS to true),
                beachMaxDays = 3
            ),
            Community("9", "Dorra", settings = mapOf(CommunitySettings.BROKERAGE to true))
        )
    )

    /**
     * Built anew on the same context, so its reads come from storage and not from the first
     * helper's fields.
     */
    private fun newPreferenceHelper() = PreferenceHelper(ApplicationProvider.getApplicationContext())

    @Test
    fun whatIsWrittenIsReadBackAfterARestart() {
        // A fresh install starts logged out and in English.
        assertFalse(preferences.isLoggedIn())
        assertEquals(Language.ENGLISH, preferences.selectedLanguage)
        preferences.saveUser(user)
        preferences.saveUserMobileNumber("0100")
        // The language switches from English to Arabic here, as the read-back shows.
        preferences.changeApplicationLanguage()
        preferences.setNotificationCounter("1")
        preferences.firebaseInstallationID = "fid-1"
        preferences.saveMyProperties(listOf(PropertyItem("A-1", isOwner = true), PropertyItem("B-2", status = "pending")))

        val restarted = newPreferenceHelper()
        assertTrue(restarted.isLoggedIn())
        assertEquals("Mona", restarted.userName)
        // The community list keeps its order through storage, and the beach day limit of 3 comes
        // from the current community, 7.
        assertEquals(listOf("7", "9"), restarted.myCommunities.map { it.community_id })
        assertEquals("Gate Pass", restarted.shortcuts?.shortcut1)
        assertEquals(3, restarted.getBeachMaxDays())
        assertEquals("0100", restarted.userMobileNumber)
        assertEquals(Language.ARABIC, restarted.getSelectedLanguage())
        assertEquals("fid-1", restarted.getFirebaseInstanceID())
        assertEquals(listOf("A-1", "B-2"), restarted.getMyProperties().map { it.unitName })
        // ownerProperties keeps only the units saved with isOwner true.
        assertEquals(listOf("A-1"), restarted.ownerProperties.map { it.unitName })
        // A counter of "1" counts as having a value, and every call returns the same instance, so
        // all callers share one object.
        assertTrue(restarted.isNotificationHasValue().value!!)
        assertSame(restarted.isNotificationHasValue(), restarted.isNotificationHasValue())
    }

    @Test
    fun settingsFollowTheCurrentCommunity() {
        val community = appComponent.communitySettingsProvider.get()
        val limited = LimitedProfileSettings(preferences)
        val financial = FinancialBlockSettings(preferences)
        // Before any user is saved, manage-visitors reads as off while the financial-block gate
        // check answers true. An absent flag therefore means off for community settings and
        // allowed for the financial block.
        assertFalse(community.showManageVisitors())
        assertTrue(financial.canInviteGuestToGate())

        // Community 7 has manage-visitors on and brokerage off. The limited profile allows the
        // beach but not the gate, which is absent from its map. The financial block lists the gate
        // as true, and that now denies the gate.
        preferences.saveUser(user)
        assertTrue(community.showManageVisitors())
        assertFalse(community.showBrokerage())
        assertTrue(limited.canInviteGuestToBeach())
        assertFalse(limited.canInviteGuestToGate())
        assertFalse(financial.canInviteGuestToGate())

        // Switching the user to community 9 flips every answer without rebuilding the helpers. Its
        // missing beach limit reads as null.
        preferences.saveUser(user.copy(communityId = "9"))
        assertFalse(community.showManageVisitors())
        assertTrue(community.showBrokerage())
        assertFalse(limited.canInviteGuestToBeach())
        assertTrue(financial.canInviteGuestToGate())
        assertNull(preferences.getBeachMaxDays())
    }

    @Test
    fun ownerOnlyUnitsStayAlignedWithTheirNames() {
        preferences.saveMyProperties(
            listOf(PropertyItem("A-1", "1", isOwner = true), PropertyItem("B-2", "2"), PropertyItem("C-3", "3", isOwner = true))
        )
        val units = appComponent.userUtilsProvider.get()
        // With no argument, every saved unit is loaded.
        units.userPropertiesData()
        assertEquals(listOf("A-1", "B-2", "C-3"), units.unitNames)

        // With true, only owner units are kept, and unitNames and properties are filtered
        // together. Position i in both lists still refers to the same unit, here ids 1 and 3.
        units.userPropertiesData(true)
        assertEquals(listOf("A-1", "C-3"), units.getUnitNames())
        assertEquals(listOf("1", "3"), units.properties.map { it.unitId })
        assertEquals(preferences.ownerProperties, units.properties)
    }

    @Test
    fun deliverySlotsOfADayComeFromItsOpeningHours() {
        // The two Friday entries differ in case and are out of order. The result merges both and
        // orders the slots by start time, so day matching ignores case.
        val schedule = Schedule(
            days = listOf(
                Schedule.Day("friday", "14:00", "16:00"),
                Schedule.Day("Friday", "09:00", "11:30"),
                Schedule.Day("saturday", "10:00", "12:00")
            )
        )
        val manager = appComponent.deliveryScheduleManagerProvider.get()
        // 2024-05-10 is a Friday
        assertEquals(
            listOf("09:00 - 10:00", "10:00 - 11:00", "14:00 - 15:00", "15:00 - 16:00"),
            manager.setDeliveryTimeSlots(schedule, "2024-05-10T00:00:00.000Z")
        )
        // With slotMinutes 30, the Saturday entry from 10:00 to 12:00 splits into four slots. The
        // date here has no time part while the first call passed a full timestamp, so both forms
        // are accepted.
        assertEquals(
            listOf("10:00 - 10:30", "10:30 - 11:00", "11:00 - 11:30", "11:30 - 12:00"),
            manager.setDeliveryTimeSlots(schedule.copy(slotMinutes = 30), "2024-05-11")
        )
        // A date with no matching day entry gives an empty list.
        assertTrue(manager.setDeliveryTimeSlots(schedule, "2024-05-12").isEmpty())
    }
}
