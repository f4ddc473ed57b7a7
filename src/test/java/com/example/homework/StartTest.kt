/*
 * Checks the first run end to end: splash to onboarding, the key from the remote config stored as
 * a Bearer header, the second onboarding page's picture, then the start screen and the camera. A
 * second launch within the same test opens on the start screen, which shows the finished
 * onboarding is remembered.
 */
package com.example.homework

import ai.pic.solve.answer.photo.math.mcq.homework.R
import android.widget.ImageView
import com.example.homework.utils.GoogleBilling
import com.example.homework.utils.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun firstRunGoesThroughOnboardingAndStartToCamera() {
        val activity = launch()
        activity.finishSplash()
        assertEquals(R.id.onBoardingFragment, activity.destination())
        // The splash started billing and fetched the remote config, which delivered the API key.
        waitFor { GoogleBilling.billingClient != null }
        assertEquals("Bearer $KEY", SharedPref.getApiKey(activity))
        activity.tap(R.id.buttonContinue)
        val picture = activity.findViewById<ImageView>(R.id.imageView)!!
        // createdFromResId shows which drawable the ImageView was given, which proves the page
        // changed.
        assertEquals(R.drawable.on_boarding_two, shadowOf(picture.drawable).createdFromResId)
        activity.tap(R.id.buttonContinue)
        assertEquals(R.id.startFragment, activity.destination())
        activity.tap(R.id.buttonContinue)
        assertEquals(R.id.cameraFragment, activity.destination())

        val second = launch()
        second.finishSplash()
        assertEquals(R.id.startFragment, second.destination())
    }
}
