/*
 * Makes an ImageDecoder allocate decoded bitmaps in software memory instead of hardware.
 */
package app.accountsetup;

import android.graphics.ImageDecoder;

public final class ImageDecoderHelper {

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
