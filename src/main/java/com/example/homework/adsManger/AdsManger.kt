package com.example.homework.adsManger

import ai.pic.solve.answer.photo.math.mcq.homework.databinding.NativeAdLayoutBinding
import ai.pic.solve.answer.photo.math.mcq.homework.databinding.NativeBannerLayoutBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.example.homework.utils.hide
import com.example.homework.utils.show
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.facebook.shimmer.ShimmerFrameLayout
import timber.log.Timber

class AdsManger {

    /** Shows the shimmer until the native ad fills nativeAdLayout; with no fill the ad card hides. */
    fun loadNativeAd(context: Context, nativeAdLayout: NativeAdLayout, shimmer: ShimmerFrameLayout) {
        shimmer.show()
        shimmer.startShimmer()
        val nativeAd = NativeAd(context, NATIVE_PLACEMENT_ID)
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(object : NativeAdListener {
            override fun onAdLoaded(ad: Ad) {
                stopShimmer(shimmer)
                nativeAdLayout.removeAllViews()
                val adView = NativeAdLayoutBinding.inflate(LayoutInflater.from(context), nativeAdLayout, true)
                adView.nativeAdTitle.text = nativeAd.advertiserName
                adView.nativeAdBody.text = nativeAd.adBodyText
                adView.nativeAdCallToAction.text = nativeAd.adCallToAction
                nativeAdLayout.show()
            }

            override fun onError(ad: Ad, adError: AdError) {
                Timber.d("Native ad: ${adError.errorMessage}")
                stopShimmer(shimmer)
                nativeAdLayout.hide()
                (nativeAdLayout.parent as? CardView)?.hide()
            }
        }).build())
    }

    /** Puts a native banner into bannerFrameLayout; with no fill the banner hides. */
    fun loadBannerAd(context: Context, bannerFrameLayout: FrameLayout, shimmer: ShimmerFrameLayout) {
        shimmer.show()
        shimmer.startShimmer()
        val bannerAd = NativeBannerAd(context, BANNER_PLACEMENT_ID)
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(object : NativeAdListener {
            override fun onAdLoaded(ad: Ad) {
                stopShimmer(shimmer)
                bannerFrameLayout.removeAllViews()
                val adView = NativeBannerLayoutBinding.inflate(LayoutInflater.from(context), bannerFrameLayout, true)
                adView.nativeAdTitle.text = bannerAd.advertiserName
                adView.nativeAdCallToAction.text = bannerAd.adCallToAction
                bannerFrameLayout.show()
            }

            override fun onError(ad: Ad, adError: AdError) {
                Timber.d("Banner ad: ${adError.errorMessage}")
                stopShimmer(shimmer)
                bannerFrameLayout.hide()
            }
        }).build())
    }

    /**
     * Loads an interstitial and shows it once loaded. The container stays up while it loads and
     * hides when the ad closes or fails; listener, if any, runs after that.
     */
    fun loadInterstitialAd(context: Context, container: View, listener: (() -> Unit)?) {
        val interstitialAd = InterstitialAd(context, INTERSTITIAL_PLACEMENT_ID)
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(object : InterstitialAdListener {
            override fun onAdLoaded(ad: Ad) {
                interstitialAd.show()
            }

            override fun onInterstitialDismissed(ad: Ad) {
                container.hide()
                listener?.invoke()
            }

            override fun onError(ad: Ad, adError: AdError) {
                Timber.d("Interstitial ad: ${adError.errorMessage}")
                container.hide()
                listener?.invoke()
            }
        }).build())
    }

    private fun stopShimmer(shimmer: ShimmerFrameLayout) {
        shimmer.stopShimmer()
        shimmer.hide()
    }

    companion object {
        // Placement ids of the app's Audience Network account; none is kept in the source.
        private const val NATIVE_PLACEMENT_ID = "YOUR_NATIVE_PLACEMENT_ID"
        private const val BANNER_PLACEMENT_ID = "YOUR_BANNER_PLACEMENT_ID"
        private const val INTERSTITIAL_PLACEMENT_ID = "YOUR_INTERSTITIAL_PLACEMENT_ID"
    }
}
