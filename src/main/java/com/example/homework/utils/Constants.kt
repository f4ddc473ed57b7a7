/*
 * Holds app-wide settings in one singleton object. These include preference file and key names,
 * user-facing error messages, billing product identifiers and signature algorithm names. It also
 * keeps mutable globals shared between screens, such as premium status, trial hit count, the
 * current image Uri or file, and the authorization key and token limit. Every var lives in process
 * memory, so any component can change it and the value resets when the process restarts.
 */
package com.example.homework.utils

import android.net.Uri
import com.android.billingclient.api.ProductDetails
import com.example.homework.data.TextToDisplay
import java.io.File

object Constants {
    // The completions endpoint; the system property completions.base.url points it elsewhere.
    val BASE_URL: String = System.getProperty("completions.base.url") ?: "https://api.openai.com/v1/"
    const val AUTH_URL_ERROR = "/oauth/token"
    const val PREFERENCE_FILENAME = "px_preferences"
    const val IS_PREMIUM_KEY = "IsPremiumKey"
    const val TRAIL_HITS_KEY = "trailHits"
    var YEARLY_PRICE_KEY = "yearly_price_key"
    var MONTHLY_PRICE_KEY = "monthly_price_key"
    const val ON_BOARDING_KEY = "onBoardingKey"
    const val ONLY_ONCE = "onlyOnce"
    const val IS_FEEDBACK_GIVEN_KEY = "isFeedbackGiven"
    const val SESSION_EXPIRED = "Your session has been expired"
    const val SOMETHING_WENT_WRONG = "Something went wrong"
    const val SOMETHING_WENT_WRONG_TRY_AGAIN = "Something went wrong. Try again."
    const val CHECK_INTERNET_CONNECTION = "Check your internet connection."

    // failure error details
    const val GENERAL_ERROR_CODE = "-1"
    const val AUTH_FAILURE_CODE = "401"
    const val REASON_FAILURE = "Failure"

    var WORK_FIRST_TIME = true

    const val KEY_FACTORY_ALGORITHM = "RSA"
    const val SIGNATURE_ALGORITHM = "SHA1withRSA"

    const val MONTHLY_SUBSCRIPTION = "aipicsolver_monthly"
    const val YEARLY_SUBSCRIPTION = "aipicsolver_yearly"
    var productDetails: List<ProductDetails>? = null

    var IS_PREMIUM = false


    var RESTORED_VALUE = 0
    var TRAIL_HITS_VALUE = 0

    var NAVIGATE_TO_PREMIUM = false
    var NAVIGATE_TO_PREMIUM_QUESTION = ""

    var textToDisplay: TextToDisplay? = null

    /**
     * Check this before reading URI, since reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    val IS_URI_INITIALIZED: Boolean get() = ::URI.isInitialized
    lateinit var URI: Uri

    var PHOTO_FILE: File? = null

    /**
     * Both ratios are computed at compile time: 16/9 ≈ 1.778, 4/3 ≈ 1.333.
     */
    const val RATIO_16_9_VALUE = 16.0 / 9.0
    const val RATIO_4_3_VALUE = 4.0 / 3.0

    var AUTHORIZATION_KEY: String = ""
    var MAX_TOKENS = 300
}
