/*
 * Pins down small helpers by calling each one directly with known input and checking the exact
 * outcome. The class runs under native graphics so that a real PNG can be encoded and decoded in
 * the image test. The other tests need nothing from Android beyond Robolectric's runtime.
 */
package com.garnolio.icommunity.app

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageDecoder
import app.accountsetup.ImageDecoderHelper
import app.insets.AeFileFilter
import app.insets.AttributeKeyComparator
import app.listener.IndexClickListener
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer

/** The rules of the app/ helpers that carry one of their own. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHelpersTest {

    @Test
    fun theDecoderIsSetToTheSoftwareAllocator() {
        // Encodes a 2×2 solid red bitmap as PNG in memory, so the decoded result can be checked by
        // pixel.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // -1 is not an allocator constant, so it survives only if the header listener never ran.
        var allocator = -1
        val bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(png))) { decoder, _, _ ->
            ImageDecoderHelper.useSoftwareAllocator(decoder)
            allocator = decoder.allocator
        }
        // Pairs let one assert check both things: the allocator was set, and decoding under it
        // still gives red at (1, 1).
        assertEquals(ImageDecoder.ALLOCATOR_SOFTWARE to Color.RED, allocator to bitmap.getPixel(1, 1))
    }

    @Test
    fun theClickListenerReportsItsIndex() {
        val picked = mutableListOf<Int>()
        // Passing null as the view shows that the reported index, 3, comes from construction and
        // not from the clicked view.
        IndexClickListener({ picked += it }, 3).onClick(null)
        assertEquals(listOf(3), picked)
    }

    @Test
    fun theFileFilterAcceptsNamesStartingWithDotAe() {
        val filter = AeFileFilter()
        // The match is case-sensitive and must be at the start of the name. ".ae_session" passes,
        // while "log.ae" (suffix only) and ".AE_session" (upper case) fail.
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
        // Only keys decide the order. Sorting by value (a, z, m) would give user, locale, build,
        // which is the reverse.
        assertEquals(listOf("build", "locale", "user"), sorted.map { it.key })
    }
}
