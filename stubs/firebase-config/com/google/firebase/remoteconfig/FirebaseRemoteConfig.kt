// Stand-in for Firebase Remote Config (firebase-config is not served), for running under Robolectric:
// the values come from a local properties file, named by the system property remote.config, else
// remote-config.properties in the working directory.
package com.google.firebase.remoteconfig

import android.os.Handler
import android.os.Looper
import java.io.File
import java.util.Properties

class FirebaseRemoteConfig private constructor() {
    private var activated = Properties()

    // Reads the file now; the listener is called on the main thread, as after a fetch.
    fun fetchAndActivate(): Task {
        val task = Task()
        val fetched = try {
            val file = File(System.getProperty("remote.config") ?: "remote-config.properties")
            Properties().apply { file.reader().use { load(it) } }
        } catch (e: Exception) {
            null
        }
        Handler(Looper.getMainLooper()).post {
            if (fetched != null) activated = fetched
            task.complete(fetched != null)
        }
        return task
    }

    fun getString(key: String): String = activated.getProperty(key, "")

    // The fetch's outcome; its listener is called on the main thread.
    class Task internal constructor() {
        var isSuccessful = false
            private set
        private var listener: (Task) -> Unit = {}

        // Replaces any earlier listener, and one added after completion is never called, unlike
        // Play services' Task, which keeps every listener and calls late ones at once.
        fun addOnCompleteListener(listener: (Task) -> Unit) = apply { this.listener = listener }

        internal fun complete(successful: Boolean) {
            isSuccessful = successful
            listener(this)
        }
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
