/*
 * Builds the schedule details view in a live ReservationsActivity, calls capture, and drives the
 * main looper until a share chooser is started. It then reads the shared image back through the
 * file provider's path. The checks require that image to match the view's size and to contain the
 * QR bitmap's black pixels. Native graphics mode makes the drawing produce real pixels for these
 * checks.
 */
package com.garnolio.icommunity.views

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import com.garnolio.icommunity.domain.reservation.courts.CourtSlotsDetails
import com.garnolio.icommunity.presentation.ui.reservations.ReservationsActivity
import com.garnolio.icommunity.presentation.ui.reservations.schedule_details.ScheduleDetailsContentView
import com.garnolio.icommunity.screens.ComposeMainDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The reservation details render to a bitmap of the laid-out view and are handed to a share intent
 * with that image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScheduleDetailsShareTest {

    @get:Rule
    val mainDispatcher = ComposeMainDispatcher()

    /** A QR-like image: black and white squares. */
    private fun qr() = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply {
        // Cells are 8 pixels wide, so the 40 pixels form a 5 by 5 grid in which a cell is black
        // when its column plus row is even. That gives 13 black cells, or 832 black pixels.
        for (x in 0 until 40) for (y in 0 until 40) setPixel(x, y, if ((x / 8 + y / 8) % 2 == 0) Color.BLACK else Color.WHITE)
    }

    @Test
    fun reservationDetailsAreSharedAsAnImageOfTheLaidOutView() {
        val activity = Robolectric.buildActivity(ReservationsActivity::class.java).setup().get()
        val view = ScheduleDetailsContentView(
            activity, qr(), "12 May 2025", arrayListOf(CourtSlotsDetails("10:00", 60)),
            "Sara Adel", "Tennis court 2", "Bring two rackets"
        )

        view.capture()
        var started: Intent? = null
        // capture completes asynchronously, so the loop advances the main looper in 16 ms steps,
        // up to 200 steps or 3.2 s. It stops at the first started activity.
        for (frame in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            started = shadowOf(activity).nextStartedActivity
            if (started != null) break
        }

        assertNotNull("nothing was shared", started)
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT, and that inner intent
        // carries the image URI as EXTRA_STREAM.
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        val send = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        val image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", image.scheme)
        assertEquals(activity.packageName + ".fileprovider", image.authority)
        // The file provider serves the app's cache folder "images/" under the path "/images/".
        val bytes = File(activity.cacheDir, image.path!!).readBytes()
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

        assertTrue(view.width > 0 && view.height > 0)
        // The saved image must have the view's exact pixel size, so the capture can be neither
        // scaled nor cropped.
        assertEquals(view.width, bitmap.width)
        assertEquals(view.height, bitmap.height)
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        assertTrue("the image is blank", pixels.toSet().size > 1)
        // The image must hold at least the QR's 13 × 8 × 8 = 832 black pixels, a count that a
        // downscaled or missing QR could not supply on its own.
        assertTrue("the QR code is not in the image", pixels.count { it == Color.BLACK } >= 13 * 8 * 8)
    }
}
