/*
 * Acts as the failure listener of a detection task, turning any failure into a "no face" result.
 */
package com.garnolio.icommunity.presentation.components.face_detection;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * When face detection fails on a frame, reports that no face was found in it.
 */
public final class FaceDetectionFailureListener implements OnFailureListener {
    public final FaceDetectionAnalyzer analyzer;

    public FaceDetectionFailureListener(FaceDetectionAnalyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception e) {
        // The exception is ignored; every failure, whatever its cause, reports false.
        this.analyzer.onFaceDetected.invoke(false);
    }
}
