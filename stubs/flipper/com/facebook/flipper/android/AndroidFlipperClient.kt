// Plain stand-in for Flipper (its native client can't load here), for running under Robolectric.
// The client keeps its plugins by id and connects to no desktop app.
package com.facebook.flipper.android

import android.content.Context
import com.facebook.flipper.core.FlipperClient
import com.facebook.flipper.core.FlipperPlugin

object AndroidFlipperClient : FlipperClient {
    private val plugins = mutableMapOf<String, FlipperPlugin>()

    @JvmStatic
    fun getInstance(context: Context): FlipperClient = this

    override fun addPlugin(plugin: FlipperPlugin) {
        plugins[plugin.id] = plugin
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : FlipperPlugin> getPlugin(id: String): T? = plugins[id] as T?

    override fun start() = Unit
}
