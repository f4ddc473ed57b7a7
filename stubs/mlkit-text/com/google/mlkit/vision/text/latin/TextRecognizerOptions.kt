// Replacement for ML Kit's TextRecognizerOptions (ML Kit's native code can't load on the JVM), for
// running under Robolectric: the default (Latin script) options, read by Tesseract as "eng".
package com.google.mlkit.vision.text.latin

class TextRecognizerOptions private constructor(val language: String) {
    companion object {
        @JvmField
        val DEFAULT_OPTIONS = TextRecognizerOptions("eng")
    }
}
