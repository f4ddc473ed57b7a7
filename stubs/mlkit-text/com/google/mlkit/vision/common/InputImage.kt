// Replacement for ML Kit's InputImage (ML Kit's native code can't load on the JVM), for running
// under Robolectric: it holds the bitmap that TextRecognizer hands to Tesseract.
package com.google.mlkit.vision.common

import android.graphics.Bitmap

/**
 * The rotation is stored but the recognizer never applies it; ML Kit rotates the image by it.
 */
class InputImage private constructor(val bitmap: Bitmap, val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int) = InputImage(bitmap, rotationDegrees)
    }
}
