/*
 * Application entry point that initialises the ad and Facebook SDKs, forces the light theme, and
 * publishes itself through a static context that AppModule reads.
 */
package com.example.homework.di

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.facebook.FacebookSdk
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class PxApplication : Hilt_PxApplication() {


    override fun onCreate() {
        super.onCreate()
        AudienceNetworkAds.initialize(this)
        AdSettings.setTestMode(false)
        context = this
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        FacebookSdk.setAutoLogAppEventsEnabled(true)

    }

    companion object {
        /**
         * Set in onCreate; reading it earlier throws.
         */
        lateinit var context: Context
    }
}
