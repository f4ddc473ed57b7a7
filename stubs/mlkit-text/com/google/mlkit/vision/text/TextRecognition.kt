// Replacement for ML Kit text recognition (ML Kit's native code can't load on the JVM), for running
// under Robolectric: TextRecognizer hands the bitmap's pixels to Tesseract through tess4j.
package com.google.mlkit.vision.text

import android.os.Handler
import android.os.Looper
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.awt.image.BufferedImage
import java.io.File
import net.sourceforge.tess4j.Tesseract

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptions) = TextRecognizer(options)
}

/**
 * Holds only the whole recognized string here; ML Kit's Text also gives text blocks, lines and
 * their boxes.
 */
class Text(val text: String)

// The result of a recognition; its listeners are called on the main thread.
class Task<T> internal constructor() {
    private var onSuccess: (T) -> Unit = {}
    private var onFailure: (Exception) -> Unit = {}

    /**
     * Replaces any earlier listener, unlike Play services' Task, which calls every listener added.
     */
    fun addOnSuccessListener(listener: (T) -> Unit) = apply { onSuccess = listener }

    fun addOnFailureListener(listener: (Exception) -> Unit) = apply { onFailure = listener }

    internal fun complete(block: () -> T) {
        val result = try {
            Result.success(block())
        } catch (e: Throwable) {
            Result.failure(e)
        }
        Handler(Looper.getMainLooper()).post {
            result.fold(onSuccess) { onFailure(it as? Exception ?: Exception(it)) }
        }
    }
}

class TextRecognizer internal constructor(private val options: TextRecognizerOptions) {
    // OCR runs off the main thread; the result is posted to the main looper.
    fun process(image: InputImage): Task<Text> {
        val bitmap = image.bitmap
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val task = Task<Text>()
        Thread {
            task.complete {
                val picture = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
                picture.setRGB(0, 0, width, height, pixels, 0, width)
                val tesseract = Tesseract()
                tesseract.setDatapath(tessdataPath())
                tesseract.setLanguage(options.language)
                Text(tesseract.doOCR(picture))
            }
        }.start()
        return task
    }

    // The tessdata folder: system property tessdata.path, else TESSDATA_PREFIX, else Debian's;
    // each may name the folder itself or its parent.
    private fun tessdataPath(): String {
        val base = System.getProperty("tessdata.path") ?: System.getenv("TESSDATA_PREFIX")
            ?: "/usr/share/tesseract-ocr/5/tessdata"
        return listOf(File(base), File(base, "tessdata"))
            .firstOrNull { File(it, "${options.language}.traineddata").isFile }?.path ?: base
    }
}
