// Plain stand-in for Flipper (its native client can't load here), for running under Robolectric.
package com.facebook.flipper.plugins.network

import com.facebook.flipper.core.FlipperPlugin

class NetworkFlipperPlugin : FlipperPlugin {
    override val id = ID

    companion object {
        const val ID = "Network"
    }
}

/**
 * Unlike Flipper's, this one is no OkHttp Interceptor.
 */
class FlipperOkhttpInterceptor(plugin: NetworkFlipperPlugin)
