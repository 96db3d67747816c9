/*
 * Feeds hand-built YUV frames through FaceDetectionAnalyzer and checks the boolean it reports for
 * each frame and that every frame gets closed. A frame is an ImageProxy whose getImage returns a
 * platform Image with three planes: a full-size grey luma plane and two quarter-size chroma
 * planes, in which chosen samples carry skin-like values. Results are delivered through the main
 * looper, so the test first asserts that nothing has arrived, then idles the looper and checks the
 * results in order.
 */
package com.garnolio.icommunity.face

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import android.os.Looper
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import com.garnolio.icommunity.presentation.components.face_detection.FaceDetectionAnalyzer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer

/** With the ML Kit stand-in, the analyzer reports a face in a frame and none in an empty one, and closes each frame. */
@RunWith(RobolectricTestRunner::class)
class FaceDetectionAnalyzerTest {

    @Test
    fun theAnalyzerReportsAFaceOnlyWhereThereIsOneAndClosesEachFrame() {
        val reported = mutableListOf<Boolean>()
        val analyzer = FaceDetectionAnalyzer { found: Boolean -> reported += found }
        // A grey 16x16 frame; the first has a skin-toned patch (Cb 110, Cr 150) in its middle.
        val withFace = Frame { x, y -> x in 2..4 && y in 3..5 }
        val empty = Frame { _, _ -> false }

        analyzer.analyze(withFace)
        analyzer.analyze(empty)
        // analyze reports nothing synchronously, so the list is still empty before the looper
        // runs.
        assertEquals(listOf<Boolean>(), reported)
        shadowOf(Looper.getMainLooper()).idle()

        // Results come in the order the frames were analyzed: the frame with the patch first, the
        // empty one second.
        assertEquals(listOf(true, false), reported)
        assertTrue(withFace.closed && empty.closed)
    }

    /** A YUV_420_888 frame of 16x16 pixels; `skin` says which 2x2 blocks (colour samples) are skin-toned. */
    private class Frame(skin: (Int, Int) -> Boolean) : ImageProxy {
        var closed = false
        private val image = FrameImage(skin)

        override fun close() { closed = true }
        override fun getCropRect() = Rect(0, 0, 16, 16)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = 16
        override fun getWidth() = 16
        /**
         * No PlaneProxy planes are offered, so the analyzer can reach the pixels only through
         * getImage's planes.
         */
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
        override fun getImage(): Image = image
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 270
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
    }

    private class FrameImage(skin: (Int, Int) -> Boolean) : Image() {
        /**
         * Y is 16x16 and Cb and Cr are 8x8, as 4:2:0 halves colour resolution in each direction.
         * Each chroma sample covers a 2x2 pixel block, so x in 2..4 and y in 3..5 mark a 3x3
         * sample patch covering pixels 4..9 across and 6..11 down.
         */
        private val planes = arrayOf(
            plane(16) { _, _ -> 128 },
            plane(8) { x, y -> if (skin(x, y)) 110 else 128 },
            plane(8) { x, y -> if (skin(x, y)) 150 else 128 },
        )

        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = 16
        override fun getHeight() = 16
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = planes
        override fun close() {}

        private fun plane(size: Int, value: (Int, Int) -> Int): Plane {
            // Row-major fill: index it becomes column it % size and row it / size, which matches a
            // row stride of size and a pixel stride of 1. For size 8, index 19 is x 3, y 2. The
            // value 128 becomes the byte -128, which is how an unsigned sample of 128 is stored.
            val bytes = ByteArray(size * size) { value(it % size, it / size).toByte() }
            return object : Plane() {
                override fun getRowStride() = size
                override fun getPixelStride() = 1
                /**
                 * Each call wraps the same array in a new buffer, so one reader's position never
                 * carries into the next read.
                 */
                override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
            }
        }
    }
}
