// Stand-in for SimpleCropView's CropCallback (the library is not served), for running under Robolectric.
package com.isseiaoki.simplecropview.callback

import android.graphics.Bitmap

interface CropCallback {
    fun onSuccess(cropped: Bitmap)

    fun onError(e: Throwable)
}
