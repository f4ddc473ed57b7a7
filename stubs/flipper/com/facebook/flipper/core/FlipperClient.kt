// Plain stand-in for Flipper (its native client can't load here), for running under Robolectric.
package com.facebook.flipper.core

interface FlipperPlugin {
    val id: String
}

interface FlipperClient {
    fun addPlugin(plugin: FlipperPlugin)

    fun <T : FlipperPlugin> getPlugin(id: String): T?

    fun start()
}
