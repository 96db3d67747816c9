/*
 * Acts as the success callback of a detection task, turning the list of faces found into a
 * yes-or-no call on the analyzer's onFaceDetected.
 */
package com.garnolio.icommunity.presentation.components.face_detection;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;

import functions.UnaryFunction;

import java.util.List;

import kotlin.Unit;

/**
 * The analyzer's success callback: given the faces found in a frame, tells onFaceDetected whether
 * there was any.
 */
public final class FaceDetectionSuccessCallback implements UnaryFunction {
    public final FaceDetectionAnalyzer analyzer;

    // The frame the faces were looked for in.
    public final InputImage inputImage;

    public FaceDetectionSuccessCallback(FaceDetectionAnalyzer analyzer, InputImage inputImage) {
        this.analyzer = analyzer;
        this.inputImage = inputImage;
    }

    @Override // functions.UnaryFunction
    public final Object invoke(Object obj) {
        // The cast is unchecked: UnaryFunction passes an Object.
        List<Face> faces = (List<Face>) obj;
        // An empty list reports false; one face or more reports true.
        this.analyzer.onFaceDetected.invoke(!faces.isEmpty());
        // The interface expects a return value, so Kotlin's Unit is returned.
        return Unit.INSTANCE;
    }
}
