// Plain stand-in for Flipper (its native client can't load here), for running under Robolectric.
package com.facebook.flipper.plugins.navigation

import com.facebook.flipper.core.FlipperPlugin

class NavigationFlipperPlugin private constructor() : FlipperPlugin {
    override val id = "Navigation"

    companion object {
        private val instance = NavigationFlipperPlugin()

        @JvmStatic
        fun getInstance() = instance
    }
}
