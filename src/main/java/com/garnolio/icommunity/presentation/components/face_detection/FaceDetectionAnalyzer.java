/*
 * Runs ML Kit face detection on each camera frame that CameraX image analysis hands it. Each frame
 * becomes an InputImage with its rotation and is processed asynchronously by a single detector
 * created once. The success and failure listeners are given this analyzer. A frame is closed only
 * when its task completes, or at once when it has no underlying image.
 */
package com.garnolio.icommunity.presentation.components.face_detection;

import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetector;

import kotlin.Unit;

import app.upload.UploadSuccessListener;

import kotlin.jvm.functions.Function1;

import androidx.camera.core.ExperimentalGetImage;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public final class FaceDetectionAnalyzer implements ImageAnalysis.Analyzer {
    public final Function1<Boolean, Unit> onFaceDetected;

    /**
     * Created once with default options and reused for every frame.
     */
    public final FaceDetector detector;

    public FaceDetectionAnalyzer(Function1<? super Boolean, Unit> onFaceDetected) {
        this.onFaceDetected = (Function1<Boolean, Unit>) onFaceDetected;
        // Initialize ML Kit Face Detection
        this.detector = FaceDetection.getClient();
    }

    @Override
    @ExperimentalGetImage
    public final void analyze(ImageProxy imageProxy) {
        Image image;
        image = imageProxy.getImage();
        // An ImageProxy that is not closed keeps its buffer, and CameraX stops delivering new
        // frames, so even an empty frame is closed before returning.
        if (image == null) {
            imageProxy.close();
            return;
        }

        // Create an InputImage from the camera preview frame
        InputImage inputImage = InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());

        // Run face detection
        Task task = detector.process(inputImage);
        FaceDetectionSuccessCallback onSuccess = new FaceDetectionSuccessCallback(this, inputImage);
        task.addOnSuccessListener(new UploadSuccessListener(onSuccess));
        task.addOnFailureListener(new FaceDetectionFailureListener(this));
        // Closing on completion rather than at the end of this method keeps the image valid while
        // detection runs. Completion fires after success or failure, so every frame is closed
        // exactly once.
        task.addOnCompleteListener(new ImageProxyCloseListener(imageProxy));
    }
}
