// Stand-in for ML Kit's FaceDetector (com.google.mlkit:face-detection), which is not served: the
// detector that FaceDetection.getClient() gives; see FaceDetection for how the stand-in finds faces.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

/**
 * Only process is declared here, while ML Kit's FaceDetector can also be closed to free its
 * resources.
 */
public interface FaceDetector {
    Task<List<Face>> process(InputImage image);
}
