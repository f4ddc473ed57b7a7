// Plain stand-in for Flipper (its native client can't load here), for running under Robolectric.
package com.facebook.flipper.plugins.crashreporter

import com.facebook.flipper.core.FlipperPlugin

class CrashReporterPlugin private constructor() : FlipperPlugin {
    override val id = "CrashReporter"

    companion object {
        private val instance = CrashReporterPlugin()

        @JvmStatic
        fun getInstance() = instance
    }
}
