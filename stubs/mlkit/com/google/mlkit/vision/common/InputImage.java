// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common), which is not served: it holds
// a camera frame (an android.media.Image) and the degrees it must be turned clockwise to stand
// upright, for the face-detection stand-in (com.google.mlkit.vision.face.FaceDetection) to read.
package com.google.mlkit.vision.common;

import android.graphics.ImageFormat;
import android.media.Image;

/**
 * Only fromMediaImage is offered here, while ML Kit's InputImage can also be built from a Bitmap,
 * a ByteBuffer, a byte array or a file path.
 */
public class InputImage {
    private final Image mediaImage;
    private final int rotationDegrees;

    private InputImage(Image mediaImage, int rotationDegrees) {
        this.mediaImage = mediaImage;
        this.rotationDegrees = rotationDegrees;
    }

    /** As ML Kit's: a YUV_420_888 or JPEG frame, turned by 0, 90, 180 or 270 degrees. */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        if (image == null) {
            throw new NullPointerException("image");
        }
        if (image.getFormat() != ImageFormat.YUV_420_888 && image.getFormat() != ImageFormat.JPEG) {
            throw new IllegalArgumentException("Only JPEG and YUV_420_888 are supported now");
        }
        if (rotationDegrees != 0 && rotationDegrees != 90 && rotationDegrees != 180 && rotationDegrees != 270) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        }
        return new InputImage(image, rotationDegrees);
    }

    public Image getMediaImage() {
        return mediaImage;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
