package com.garnolio.icommunity.presentation.components.face_detection;

import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.internal.FaceDetectorImpl;
import com.google.mlkit.vision.face.internal.zzc;

import dm.f_2;

import app.upload.UploadSuccessListener;

import pm.l_2;

import qd.ImageProxyCloseListener;

import r.c1_2;

import y.q0_2;
import y.v_2;

/**
 * Runs ML Kit face detection on camera frames and reports the result through onFaceDetected.
 */
public final class FaceDetectionAnalyzer implements v_2.a_2 {
    public final l_2<Boolean, f_2> onFaceDetected;

    public final FaceDetectorImpl detector;

    public FaceDetectionAnalyzer(l_2<? super Boolean, f_2> onFaceDetected) {
        this.onFaceDetected = (l_2<Boolean, f_2>) onFaceDetected;
        // Initialize ML Kit Face Detection
        this.detector = MlKitContext.getInstance().get(zzc.class).zza();
    }

    @Override
    public final void a(q0_2 imageProxy) {
        Image image;
        image = imageProxy.s0();
        // A frame without an Image is closed at once, because CameraX holds back further frames
        // until each one is closed.
        if (image == null) {
            imageProxy.close();
            return;
        }

        // Create an InputImage from the camera preview frame
        InputImage inputImage = InputImage.fromMediaImage(image, imageProxy.e.d());

        // Run face detection
        Task task = detector.processBase(inputImage);
        FaceDetectionAnalyzer$analyze$1 onSuccess = new FaceDetectionAnalyzer$analyze$1(this, inputImage);
        task.addOnSuccessListener(new UploadSuccessListener(onSuccess));
        task.addOnFailureListener(new c1_2(this, 5));
        // Detection is asynchronous, so the frame is closed only on completion, after success or
        // failure. Closing it earlier would free the buffer while the detector reads it.
        task.addOnCompleteListener(new ImageProxyCloseListener(imageProxy));
    }
}
