// Stand-in for ML Kit's Face (com.google.mlkit:face-detection), which is not served: a face that
// the face-detection stand-in (FaceDetection) found, with its bounding box in the upright image.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

/**
 * Only the box is kept here, while ML Kit's Face also gives head angles, landmarks, contours, a
 * tracking id and classification probabilities.
 */
public class Face {
    private final Rect boundingBox;

    Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
