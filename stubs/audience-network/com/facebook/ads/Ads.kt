// Stand-in for Facebook Audience Network (com.facebook.ads), for running under Robolectric, where the
// SDK's own code can't load. A load answers on the main thread with a plain placeholder ad, or with no
// fill when the system property ads.fill is "false" (default "true").
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

object AudienceNetworkAds {
    /** Nothing to start: the stand-in has no SDK process or network. */
    @JvmStatic
    fun initialize(context: Context) = Unit
}

object AdSettings {
    /** Test ads and live ads are the same placeholder here. */
    @JvmStatic
    fun setTestMode(testMode: Boolean) = Unit
}

interface Ad

class AdError(val errorCode: Int, val errorMessage: String) {
    companion object {
        @JvmField
        val NO_FILL = AdError(1001, "No fill")
    }
}

/**
 * The SDK's AdListener also reports clicks and logged impressions, and its interstitial listener
 * reports display; this stub has none of those.
 */
interface AdListener {
    fun onError(ad: Ad, adError: AdError)
    fun onAdLoaded(ad: Ad)
}

interface NativeAdListener : AdListener

interface InterstitialAdListener : AdListener {
    fun onInterstitialDismissed(ad: Ad)
}

class LoadAdConfig<L : AdListener> internal constructor() {
    internal var listener: L? = null
    fun withAdListener(listener: L) = apply { this.listener = listener }
    fun build() = this
}

/** Answers a load on the main thread: fill (after [onFill]) or no fill, as ads.fill says. */
internal fun Ad.answer(listener: AdListener?, onFill: () -> Unit) {
    Handler(Looper.getMainLooper()).post {
        if (System.getProperty("ads.fill", "true").toBoolean()) {
            onFill()
            listener?.onAdLoaded(this)
        } else {
            listener?.onError(this, AdError.NO_FILL)
        }
    }
}

abstract class NativeAdBase(context: Context, private val placementId: String) : Ad {
    /**
     * The SDK fills these from the served ad; here they get fixed placeholder texts on fill and
     * stay null on no fill.
     */
    var advertiserName: String? = null
        private set
    var adBodyText: String? = null
        private set
    var adCallToAction: String? = null
        private set

    fun buildLoadAdConfig() = LoadAdConfig<NativeAdListener>()

    fun loadAd(config: LoadAdConfig<NativeAdListener>) = answer(config.listener) {
        advertiserName = "Placeholder ad"
        adBodyText = "A placeholder ad for $placementId."
        adCallToAction = "Learn more"
    }
}

class NativeAd(context: Context, placementId: String) : NativeAdBase(context, placementId)

class NativeBannerAd(context: Context, placementId: String) : NativeAdBase(context, placementId)

class InterstitialAd(context: Context, placementId: String) : Ad {
    private var listener: InterstitialAdListener? = null
    var isAdLoaded = false
        private set

    fun buildLoadAdConfig() = LoadAdConfig<InterstitialAdListener>()

    fun loadAd(config: LoadAdConfig<InterstitialAdListener>) {
        listener = config.listener
        answer(listener) { isAdLoaded = true }
    }

    /** The placeholder has nothing to draw full-screen: it is shown and closed at once. */
    fun show(): Boolean {
        if (!isAdLoaded) return false
        isAdLoaded = false
        Handler(Looper.getMainLooper()).post { listener?.onInterstitialDismissed(this) }
        return true
    }
}
