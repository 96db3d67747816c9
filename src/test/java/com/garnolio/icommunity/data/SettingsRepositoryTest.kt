/*
 * Checks the settings repository's date helpers against fixed server timestamps. The JVM's default
 * time zone is pinned to UTC around each test, so the expected milliseconds and clock times do not
 * depend on the machine running them.
 */
package com.garnolio.icommunity.data

import androidx.test.core.app.ApplicationProvider
import com.garnolio.icommunity.ICommunityApplication
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {

    private val zone = TimeZone.getDefault()

    @Before
    fun inUtc() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    @After
    fun backToTheDeviceZone() = TimeZone.setDefault(zone)

    private val dates
        get() = ApplicationProvider.getApplicationContext<ICommunityApplication>()
            .appModule.applicationHolder.appComponent.settingsRepositoryProvider.get()

    @Test
    fun serverDatesBecomeMillisecondsAndShownDates() {
        // 1714521600000 is midnight of 1 May 2024 UTC in epoch milliseconds, which comes back as a
        // string.
        assertEquals("1714521600000", dates.convertDate("2024-05-01T00:00:00.000Z"))
        assertNull(dates.convertDate("Select a date"))
        assertEquals("01 May 2024", dates.formatDate("2024-05-01T15:45:00.000Z", "dd MMMM yyyy"))
        assertEquals("01/05/2024", dates.formatDate("2024-05-01T15:45:00.000Z"))
        assertEquals("03 : 45 PM", dates.formatDate("2024-05-01T15:45:00Z", "hh : mm a"))
        assertNull(dates.formatDate(null))
    }
}
