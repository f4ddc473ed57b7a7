// Plain stand-in for SoLoader (Flipper's native loader; nothing native is loaded here), for running
// under Robolectric.
package com.facebook.soloader

import android.content.Context

object SoLoader {
    @JvmStatic
    fun init(context: Context, nativeExopackage: Boolean) = Unit
}
