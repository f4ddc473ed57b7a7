// Plain stand-in for Flipper (its native client can't load here), for running under Robolectric.
package com.facebook.flipper.plugins.databases

import android.content.Context
import com.facebook.flipper.core.FlipperPlugin

class DatabasesFlipperPlugin(context: Context) : FlipperPlugin {
    override val id = "Databases"
}
