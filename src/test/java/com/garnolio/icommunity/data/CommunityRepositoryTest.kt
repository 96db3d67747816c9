/*
 * Checks the unit-number validation on its own, with no backend rule, because nothing here goes to
 * a server. The validator reports through a callback of (error, message) rather than a return
 * value, and it can also be called directly as a function.
 */
package com.garnolio.icommunity.data

import androidx.test.core.app.ApplicationProvider
import com.garnolio.icommunity.ICommunityApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommunityRepositoryTest {

    private val validator
        get() = ApplicationProvider.getApplicationContext<ICommunityApplication>()
            .appModule.applicationHolder.appComponent.communityRepositoryProvider.get()

    /** What the form would show for the unit number: (error, message). */
    private fun shown(unit: String): Pair<Boolean, String> {
        // The callback must run before validate returns, since shown!! reads the value right
        // after.
        var shown: Pair<Boolean, String>? = null
        validator.validate(unit, "Wrong unit number") { error, message -> shown = error to message }
        return shown!!
    }

    @Test
    fun aUnitNumberIsLettersAndDigitsThatADashSlashOrSpaceMaySeparate() {
        // Spaces around the number are allowed (" 305 "), and a valid number gives an empty
        // message. Empty, blank, leading-dash, double-dash and "#" inputs give the error message
        // passed in.
        listOf("B12", "A-104", "Villa 7/2", " 305 ").forEach { assertEquals(it, false to "", shown(it)) }
        listOf("", "   ", "-12", "12--3", "#4").forEach { assertEquals(it, true to "Wrong unit number", shown(it)) }
        var viaInvoke: Pair<Boolean, String>? = null
        // Calling the validator as a function must behave the same as validate.
        validator("A-1", "Wrong unit number") { error, message -> viaInvoke = error to message }
        assertEquals(false to "", viaInvoke)
    }
}
