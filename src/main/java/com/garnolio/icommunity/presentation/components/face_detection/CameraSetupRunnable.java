/*
 * Sets up camera use cases once the provider future is available and binds them to the given
 * lifecycle owner. A preview is connected to the PreviewView surface, and a new capture object is
 * published through the imageCapture holder. An analysis use case sends frames to a
 * FaceDetectionAnalyzer whose callback writes into isFaceDetected. Errors from the final binding
 * calls are printed and swallowed, while failures before them, including from the future, are
 * rethrown unchanged.
 */
package com.garnolio.icommunity.presentation.components.face_detection;

import a2.v0_2;

import androidx.camera.core.impl.o_2;
import androidx.camera.core.impl.r_2;
import androidx.camera.core.impl.u_2;
import androidx.camera.core.l_2;
import androidx.camera.view.PreviewView;

import com.google.common.util.concurrent.ListenableFuture;

import j6.g_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import qm.h_2;

import y.d0_2;
import y.n_2;
import y.t_2;
import y.v_2;
import y.y_2;

public final class CameraSetupRunnable implements Runnable {

    public final ListenableFuture cameraProviderFuture;

    public final g_2 lifecycleOwner;

    public final PreviewView previewView;

    public final v0_2 imageCapture;

    public final v0_2 isFaceDetected;

    public CameraSetupRunnable(e0.b_2 cameraProviderFuture,
                               g_2 lifecycleOwner,
                               PreviewView previewView,
                               v0_2 imageCapture,
                               v0_2 isFaceDetected) {
        this.cameraProviderFuture = cameraProviderFuture;
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
        this.imageCapture = imageCapture;
        this.isFaceDetected = isFaceDetected;
    }

    @Override
    public final void run() {
        try {
            Future future = cameraProviderFuture;
            h_2.f(future, "$cameraProviderFuture");
            h_2.f(lifecycleOwner, "$lifecycleOwner");
            h_2.f(previewView, "$previewView");
            h_2.f(imageCapture, "$imageCapture$delegate");
            h_2.f(isFaceDetected, "$isFaceDetected$delegate");
            // get() blocks the calling thread until the provider is ready, and its
            // ExecutionException or InterruptedException leaves through rethrow.
            androidx.camera.lifecycle.a_2 cameraProvider = (androidx.camera.lifecycle.a_2) future.get();
            l_2 preview = new l_2.a_2().c();
            preview.F(previewView.getSurfaceProvider());
            // Stored before binding, so the instance bound at 290 is the same one that readers of
            // imageCapture see.
            imageCapture.setValue(new d0_2.b_2().c());

            v_2.c_2 analysisBuilder = new v_2.c_2();
            o_2 analysisConfig = new o_2(u_2.P(analysisBuilder.a));
            r_2.z(analysisConfig);
            v_2 imageAnalysis = new v_2(analysisConfig);
            // Each run creates its own single-thread executor, so frames are analyzed one at a
            // time and in order; nothing here shuts it down.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            FaceDetectionAnalyzer analyzer = new FaceDetectionAnalyzer(new FaceDetectionCameraKt$FaceDetectionCameraContent$1$1$1$imageAnalyzer$1$1(isFaceDetected));
            // Attach the analyzer and its executor to the image analysis use case
            synchronized (imageAnalysis.q) {
                y_2 analyzerHolder = imageAnalysis.p;
                t_2 wrappedAnalyzer = new t_2(analyzer);
                synchronized (analyzerHolder.r) {
                    analyzerHolder.a = wrappedAnalyzer;
                    analyzerHolder.g = executor;
                }
                // On a freshly built use case r is still null, so p() runs once before r records
                // the analyzer.
                if (imageAnalysis.r == null) {
                    imageAnalysis.p();
                }
                imageAnalysis.r = analyzer;
            }

            n_2 DEFAULT_FRONT_CAMERA = n_2.b;
            h_2.e(DEFAULT_FRONT_CAMERA, "DEFAULT_FRONT_CAMERA");

            // The two provider calls run in this order inside their own try, so an exception from
            // either is printed and setup ends without propagating.
            try {
                cameraProvider.g();
                // getValue reads back the object stored at 263, and the cast assumes the holder
                // still contains that type.
                cameraProvider.d(lifecycleOwner, DEFAULT_FRONT_CAMERA, preview, (d0_2) imageCapture.getValue(), imageAnalysis);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            // rethrow never returns; the throw keyword is there only to satisfy the compiler's
            // flow check.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so run() needs no throws clause,
        // while the erased cast lets the original Throwable pass through.
        throw (T) thrown;
    }
}
