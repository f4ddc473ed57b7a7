// Stand-in for CameraX's PreviewView, for running under Robolectric (the camera is a device): a plain
// FrameLayout whose surface provider records that a preview is shown in it.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The preview currently shown here, once bound. */
    var preview: Preview? = null
        private set

    /**
     * Draws no frames here, unlike CameraX's PreviewView, which renders the camera output into
     * itself.
     */
    val surfaceProvider = Preview.SurfaceProvider { preview = it }
}
