package com.garnolio.icommunity.app

import app.insets.AeFileFilter
import app.insets.AttributeKeyComparator
import app.listener.IndexClickListener
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** The rules of the app/ helpers that carry one of their own. */
class AppHelpersTest {

    @Test
    fun theClickListenerReportsItsIndex() {
        val picked = mutableListOf<Int>()
        IndexClickListener({ picked += it }, 3).onClick(null)
        assertEquals(listOf(3), picked)
    }

    @Test
    fun theFileFilterAcceptsNamesStartingWithDotAe() {
        val filter = AeFileFilter()
        assertTrue(filter.accept(File("."), ".ae_session"))
        assertFalse(filter.accept(File("."), "log.ae"))
        assertFalse(filter.accept(File("."), ".AE_session"))
    }

    @Test
    fun theAttributeComparatorOrdersByKey() {
        fun attribute(key: String, value: String) = CrashlyticsReport.CustomAttribute.builder().setKey(key).setValue(value).build()
        val attributes = listOf(attribute("user", "a"), attribute("build", "z"), attribute("locale", "m"))
        @Suppress("UNCHECKED_CAST")
        val sorted = attributes.sortedWith(AttributeKeyComparator() as Comparator<CrashlyticsReport.CustomAttribute>)
        assertEquals(listOf("build", "locale", "user"), sorted.map { it.key })
    }
}
