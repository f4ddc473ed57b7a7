/*
 * Checks how ads appear for free, premium and no-fill users, and that onboarding logs a new-user
 * event. toStart stops before the start screen is built, so the first test can catch the shimmer
 * before the placeholder ad arrives. historyWithRow makes the history list non-empty, leaving the
 * banner to depend on the ad rules alone. ads.fill switches fill off for one test and is cleared
 * in finally, and the premium flag is written to preferences before launch.
 */
package com.example.homework.adsManger

import ai.pic.solve.answer.photo.math.mcq.homework.R
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.homework.AppTest
import com.example.homework.AppTestRunner
import com.example.homework.MainActivity
import com.example.homework.history.add
import com.example.homework.history.cameraDao
import com.example.homework.history.historyRows
import com.example.homework.utils.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(AppTestRunner::class)
class AdsTest : AppTest() {
    /** Splash and onboarding; the last tap opens the start screen, which the looper has not built yet. */
    private fun toStart(): MainActivity = launch().apply {
        finishSplash()
        tap(R.id.buttonContinue)
        // No idle after this click, so the tap's work stays queued and the caller decides when the
        // start screen gets built.
        findViewById<View>(R.id.buttonContinue)!!.performClick()
    }

    private fun MainActivity.visibility(id: Int) = findViewById<View>(id)!!.visibility

    /**
     * Null while the container holds no inflated ad.
     */
    private fun MainActivity.adTitle(container: Int) =
        findViewById<ViewGroup>(container)!!.findViewById<TextView>(R.id.native_ad_title)?.text?.toString()

    /** Camera, then history with one saved row, so only the ad rules decide the banner. */
    private fun MainActivity.historyWithRow() {
        tap(R.id.buttonContinue)
        // The row is saved after the camera opens and before history is shown, so the list loads
        // it.
        cameraDao().add("q")
        tap(R.id.tvHistory)
        historyRows(1)
    }

    @Test
    fun freeOnlineUserSeesPlaceholderAdsAfterShimmer() {
        val activity = toStart()
        val looper = shadowOf(Looper.getMainLooper())
        // Runs main-looper tasks one at a time, at most 50, until the ad layout exists, so the
        // shimmer is seen before the ad's later work runs.
        repeat(50) { if (activity.findViewById<View>(R.id.nativeAdLayoutMain) == null) looper.runOneTask() }
        assertEquals(View.VISIBLE, activity.visibility(R.id.shimerLayoutMain))
        assertNull(activity.adTitle(R.id.nativeAdLayoutMain))
        // 500 ms is enough for the placeholder ad to replace the shimmer.
        idle()
        assertEquals("Placeholder ad", activity.adTitle(R.id.nativeAdLayoutMain))
        assertEquals(View.GONE, activity.visibility(R.id.shimerLayoutMain))
        activity.historyWithRow()
        assertEquals(View.VISIBLE, activity.visibility(R.id.bannerAdContainer))
        assertEquals("Placeholder ad", activity.adTitle(R.id.bannerFrameLAyout))
    }

    @Test
    fun premiumUserSeesPurchasedPictureAndNoBanner() {
        // Written before launch so the app reads premium while it starts.
        PreferenceHelper(RuntimeEnvironment.getApplication()).putBoolean("IsPremiumKey", true)
        val activity = toStart().also { idle() }
        // Premium hides the ad card with INVISIBLE, which keeps its space, whereas no fill uses
        // GONE.
        assertEquals(View.INVISIBLE, activity.visibility(R.id.naticeAdContainter))
        assertEquals(View.VISIBLE, activity.visibility(R.id.imagePurchased))
        activity.historyWithRow()
        assertEquals(View.GONE, activity.visibility(R.id.bannerAdContainer))
    }

    @Test
    fun noFillHidesAdCardAndBanner() {
        // false makes ad loads return no ad, as the asserts below show.
        System.setProperty("ads.fill", "false")
        try {
            val activity = toStart().also { idle() }
            assertEquals(View.GONE, activity.visibility(R.id.naticeAdContainter))
            activity.historyWithRow()
            assertEquals(View.GONE, activity.visibility(R.id.bannerFrameLAyout))
            assertEquals(View.GONE, activity.visibility(R.id.shimmerBannerLayout))
        } finally {
            // Cleared in finally so later tests in the same JVM get fills again even when an
            // assert fails.
            System.clearProperty("ads.fill")
        }
    }

    @Test
    fun onboardingLogsNewUserThroughFacebookSdk() {
        launch().finishSplash()
        // The SDK logs events as JSON, so the quoted event name is searched for in the log text.
        assertTrue(ShadowLog.getLogsForTag("FacebookSDK.AppEvents").any { "\"new_user\"" in it.msg })
    }
}
