/*
 * Acts as a completion listener that releases a camera frame once the detection task reading it
 * has finished.
 */
package com.garnolio.icommunity.presentation.components.face_detection;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Closes a camera frame once the detection that reads it completes, whether it succeeded or failed.
 */
public final class ImageProxyCloseListener implements OnCompleteListener {
    public final ImageProxy imageProxy;

    public ImageProxyCloseListener(ImageProxy imageProxy) {
        this.imageProxy = imageProxy;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // onComplete runs after success and after failure alike. CameraX's image analysis delivers
        // no new frame until the current ImageProxy is closed.
        this.imageProxy.close();
    }
}
