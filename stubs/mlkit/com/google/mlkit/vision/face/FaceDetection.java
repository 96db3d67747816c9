// Stand-in for ML Kit's FaceDetection (com.google.mlkit:face-detection), which is not served.
//
// getClient() gives a detector that finds skin: it reads the colour (Cb, Cr) planes of a
// YUV_420_888 frame and counts each colour sample whose Cb lies in 77..127 and Cr in 133..173
// (the skin-tone rule of Chai and Ngan, 1999). When such samples cover at least 1% and at most 90%
// of the frame, it reports one face: the bounding box of those samples, in the coordinates of the
// upright image (turned by the InputImage's rotation). Otherwise it reports none: an empty, black,
// white or grey frame has no skin tone, and a frame that is skin tone all over (a finger on the
// lens) is no face against a background. Unlike ML Kit it reports at most one face and no
// landmarks, and it works at once: process returns a Task already completed, with the faces, or
// failed for a frame it can't read (JPEG, or planes missing).
package com.google.mlkit.vision.face;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FaceDetection {
    private FaceDetection() {
    }

    /**
     * ML Kit also has getClient(FaceDetectorOptions), which chooses landmarks, contours,
     * classification and speed, but this stub has only the form without arguments, and its
     * detector always works by skin tone.
     */
    public static FaceDetector getClient() {
        return new SkinToneDetector();
    }

    private static final class SkinToneDetector implements FaceDetector {
        private static final int MIN_SKIN_PERCENT = 1;
        private static final int MAX_SKIN_PERCENT = 90;

        @Override
        public Task<List<Face>> process(InputImage image) {
            Image frame = image.getMediaImage();
            Image.Plane[] planes = frame.getPlanes();
            if (frame.getFormat() != ImageFormat.YUV_420_888 || planes == null || planes.length < 3) {
                return Tasks.forException(new IllegalArgumentException(
                        "The face-detection stand-in reads YUV_420_888 frames only"));
            }
            int width = frame.getWidth();
            int height = frame.getHeight();
            Image.Plane cb = planes[1];
            Image.Plane cr = planes[2];
            // One colour sample stands for a 2x2 block of the frame.
            int columns = (width + 1) / 2;
            int rows = (height + 1) / 2;
            int skin = 0;
            int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = -1, bottom = -1;
            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < columns; x++) {
                    if (isSkin(sample(cb, x, y), sample(cr, x, y))) {
                        skin++;
                        left = Math.min(left, x);
                        top = Math.min(top, y);
                        right = Math.max(right, x);
                        bottom = Math.max(bottom, y);
                    }
                }
            }
            List<Face> faces = new ArrayList<>();
            int samples = columns * rows;
            if (skin * 100 >= samples * MIN_SKIN_PERCENT && skin * 100 <= samples * MAX_SKIN_PERCENT) {
                Rect box = new Rect(left * 2, top * 2, Math.min(right * 2 + 2, width), Math.min(bottom * 2 + 2, height));
                faces.add(new Face(upright(box, width, height, image.getRotationDegrees())));
            }
            return Tasks.forResult(faces);
        }

        private static int sample(Image.Plane plane, int x, int y) {
            ByteBuffer buffer = plane.getBuffer();
            return buffer.get(y * plane.getRowStride() + x * plane.getPixelStride()) & 0xFF;
        }

        private static boolean isSkin(int cb, int cr) {
            return cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
        }

        /** The box in a width x height frame, in the frame turned clockwise by the given degrees. */
        private static Rect upright(Rect box, int width, int height, int rotationDegrees) {
            switch (rotationDegrees) {
                case 90:
                    return new Rect(height - box.bottom, box.left, height - box.top, box.right);
                case 180:
                    return new Rect(width - box.right, height - box.bottom, width - box.left, height - box.top);
                case 270:
                    return new Rect(box.top, width - box.right, box.bottom, width - box.left);
                default:
                    return box;
            }
        }
    }
}
