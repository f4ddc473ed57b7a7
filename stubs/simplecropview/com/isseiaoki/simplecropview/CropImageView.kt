// Replacement for SimpleCropView's CropImageView (the library is not served), for running under
// Robolectric: it loads the image file's pixels with javax.imageio and crops them.
package com.isseiaoki.simplecropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import com.isseiaoki.simplecropview.callback.CropCallback
import java.io.File
import java.io.IOException
import javax.imageio.ImageIO

class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {
    private var pixels: IntArray? = null
    private var imageWidth = 0

    // The crop frame in image pixels: the whole image once loaded.
    private var frame = Rect()

    override fun setImageURI(uri: Uri?) {
        val input = if (uri?.scheme == "file") File(uri.path!!).inputStream()
        else context.contentResolver.openInputStream(uri ?: throw IOException("No image"))
        val image = input?.use { ImageIO.read(it) } ?: throw IOException("Unreadable image: $uri")
        val argb = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        pixels = argb
        imageWidth = image.width
        frame = Rect(0, 0, image.width, image.height)
        setImageBitmap(Bitmap.createBitmap(argb, image.width, image.height, Bitmap.Config.ARGB_8888))
    }

    // Answers on the main thread once the current work there is done, as an async crop would.
    fun cropAsync(callback: CropCallback) {
        Handler(Looper.getMainLooper()).post {
            val source = pixels
            if (source == null || frame.isEmpty) {
                callback.onError(IllegalStateException("No image to crop"))
                return@post
            }
            val cropped = IntArray(frame.width() * frame.height())
            for (row in 0 until frame.height()) {
                System.arraycopy(
                    source, (frame.top + row) * imageWidth + frame.left,
                    cropped, row * frame.width(), frame.width()
                )
            }
            callback.onSuccess(
                Bitmap.createBitmap(cropped, frame.width(), frame.height(), Bitmap.Config.ARGB_8888)
            )
        }
    }
}
