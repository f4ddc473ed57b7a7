// Stand-in for CameraX's androidx.camera.core members that CameraFragment calls, for running under
// Robolectric, where there is no camera device. A capture copies the image file named by the system
// property camera.image (else the environment variable CAMERA_IMAGE); with none set it fails.
package androidx.camera.core

import android.net.Uri
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor

object AspectRatio {
    const val RATIO_4_3 = 0
    const val RATIO_16_9 = 1
}

class CameraSelector private constructor() {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}

abstract class UseCase {
    /** Set by ProcessCameraProvider while this use case is bound to the camera. */
    var isBound = false
        internal set
}

class Preview private constructor(val targetAspectRatio: Int) : UseCase() {
    fun interface SurfaceProvider {
        /**
         * Receives the Preview itself in this stub, unlike CameraX, which passes a SurfaceRequest
         * to be fulfilled with a Surface.
         */
        fun onSurfaceRequested(preview: Preview)
    }

    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        this.surfaceProvider = surfaceProvider
        if (isBound) requestSurface()
    }

    /** Hands this preview to its surface provider, as binding does. */
    internal fun requestSurface() = surfaceProvider?.onSurfaceRequested(this)

    class Builder {
        private var aspectRatio = AspectRatio.RATIO_4_3
        fun setTargetAspectRatio(aspectRatio: Int) = apply { this.aspectRatio = aspectRatio }
        fun build() = Preview(aspectRatio)
    }
}

/**
 * Has no error code in this stub, unlike CameraX's ImageCaptureException, which also carries an
 * imageCaptureError code.
 */
class ImageCaptureException(message: String, cause: Throwable? = null) : Exception(message, cause)

/**
 * The aspect ratio and flash mode are kept but never affect takePicture here, whereas CameraX
 * captures with them.
 */
class ImageCapture private constructor(val targetAspectRatio: Int, var flashMode: Int) : UseCase() {

    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)
        fun onError(exception: ImageCaptureException)
    }

    class Builder {
        private var aspectRatio = AspectRatio.RATIO_4_3
        private var flashMode = FLASH_MODE_OFF
        fun setTargetAspectRatio(aspectRatio: Int) = apply { this.aspectRatio = aspectRatio }
        fun setFlashMode(flashMode: Int) = apply { this.flashMode = flashMode }
        fun build() = ImageCapture(aspectRatio, flashMode)
    }

    /** The picture is the image file that camera.image / CAMERA_IMAGE names, copied to the output file. */
    fun takePicture(outputFileOptions: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        val source = (System.getProperty("camera.image") ?: System.getenv("CAMERA_IMAGE"))?.let(::File)
        executor.execute {
            val error = when {
                !isBound -> "Not bound to a valid Camera"
                source == null -> "No camera image set (camera.image / CAMERA_IMAGE)"
                else -> null
            }
            if (error != null) return@execute callback.onError(ImageCaptureException(error))
            try {
                source!!.copyTo(outputFileOptions.file, overwrite = true)
            } catch (e: IOException) {
                return@execute callback.onError(ImageCaptureException("Failed to write the picture", e))
            }
            callback.onImageSaved(OutputFileResults(Uri.fromFile(outputFileOptions.file)))
        }
    }

    companion object {
        const val FLASH_MODE_ON = 1
        const val FLASH_MODE_OFF = 2
    }
}
