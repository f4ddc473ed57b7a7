// Stand-in for CameraX's ProcessCameraProvider, for running under Robolectric (the camera is a
// device): binding marks the use cases bound and hands a preview its surface provider.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<UseCase>()

    /**
     * Returns nothing and ignores the owner and selector here; CameraX returns a Camera and
     * unbinds the use cases when the owner is destroyed.
     */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase) {
        useCases.forEach {
            it.isBound = true
            bound.add(it)
            if (it is Preview) it.requestSurface()
        }
    }

    fun unbindAll() {
        bound.forEach { it.isBound = false }
        bound.clear()
    }

    /** Already complete: the provider needs no start-up here. */
    class Future(private val provider: ProcessCameraProvider) {
        fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
        fun get() = provider
    }

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context) = Future(instance)
    }
}
