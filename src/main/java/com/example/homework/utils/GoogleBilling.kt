/*
 * Connects to the Google Play Billing library, caches the two subscription prices, and works out
 * premium status from the user's existing subscriptions. On first access the object opens an
 * encrypted preferences file. initGoogleBilling then builds the client and starts a connection,
 * but only when the network is available. Once setup succeeds, one query stores prices and another
 * either passes owned subscriptions to handlePurchases or resets to the free tier. Status lives in
 * the Constants globals (IS_PREMIUM, MAX_TOKENS, RESTORED_VALUE) and under "IsPremiumKey" in the
 * same encrypted file that PreferenceHelper uses.
 */
package com.example.homework.utils

import ai.pic.solve.answer.photo.math.mcq.homework.R
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.example.homework.di.PxApplication
import com.example.homework.utils.Constants.IS_PREMIUM
import com.example.homework.utils.Constants.MAX_TOKENS
import com.example.homework.utils.Constants.MONTHLY_PRICE_KEY
import com.example.homework.utils.Constants.RESTORED_VALUE
import com.example.homework.utils.Constants.YEARLY_PRICE_KEY
import com.example.homework.utils.Constants.productDetails
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * As a singleton, its preferences and editor are created once, on first access, and
 * PxApplication.context must already be set at that point.
 */
object GoogleBilling : PurchasesUpdatedListener {
    private val sharedPreferences: SharedPreferences
    var billingClient: BillingClient? = null
    /**
     * One editor is kept and reused for every write, and each apply() flushes whatever has been
     * staged on it so far.
     */
    private var editor: SharedPreferences.Editor

    init {
        val masterKey = MasterKey.Builder(PxApplication.context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // Same file name and schemes as PreferenceHelper, so values written here can be read there
        // and the reverse.
        sharedPreferences = EncryptedSharedPreferences.create(
            PxApplication.context,
            "ai.pic.solve.answer.photo.math.mcq.homeworkpx_preferences",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        // Initialize editor after sharedPreferences is assigned
        editor = sharedPreferences.edit()
    }

    fun initGoogleBilling() {
        billingClient = BillingClient.newBuilder(PxApplication.context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // The connection is started on the client just built, so this call must come after the
        // assignment above.
        billingClientInIt()
    }

    private fun billingClientInIt() {
        try {
            // Without a network no connection is attempted, and the built client stays unconnected
            // until initGoogleBilling is called again.
            if (isNetworkAvailable(PxApplication.context)) {
                initBillingClient()
            } else {
                // Posted to the main looper so the Toast is shown on a thread with a Looper,
                // whatever thread this runs on.
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                        PxApplication.context,
                        "Check your internet connection.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } catch (e: Exception) {
            Timber.e("billingClientInIt: $e")
        }
    }

    private fun initBillingClient() {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                // Dropping the reference turns every later billingClient?. call into a no-op until
                // initGoogleBilling runs again.
                billingClient = null
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Both queries below run only after a successful setup; any other response code
                // leaves prices and premium state as they were.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val queryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder()
                            .setProductList(
                                listOf(
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId("aipicsolver_monthly")
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build(),
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId("aipicsolver_yearly")
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build()
                                )
                            )
                            .build()
                    // The price query and the purchase query run independently, and their
                    // callbacks may finish in either order.
                    billingClient?.queryProductDetailsAsync(
                        queryProductDetailsParams
                    ) { result, productDetailsList ->
                        if (productDetailsList.isNotEmpty()) {
                            // Stored in Constants.productDetails so the fetched details are
                            // reachable outside this object.
                            productDetails = productDetailsList
                            CoroutineScope(Dispatchers.Main).launch {
                                // Only the first pricing phase of the first offer of each product
                                // is read. For example, formattedPrice "$4.99" with code "USD"
                                // becomes the stored string "$4.99 USD". A null anywhere in the
                                // chain puts the text "null" into the string.
                                val price0 = productDetails?.get(0)?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                                val currency0 = productDetails?.get(0)?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode
                                val price1 = productDetails?.get(1)?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                                val currency1 = productDetails?.get(1)?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode
                                // Index 1 of the returned list is saved as the yearly price and
                                // index 0 as the monthly price, so this depends on the order in
                                // which the query returns the products.
                                editor.putString(YEARLY_PRICE_KEY, "$price1 $currency1 ").apply()
                                editor.putString(MONTHLY_PRICE_KEY, "$price0 $currency0").apply()
                            }
                        } else {
                            try {
                                Handler(Looper.getMainLooper()).post {
                                    Toast.makeText(
                                        PxApplication.context,
                                        "Something went wrong. Try again.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } catch (e: Exception) {
                                Timber.e("Exception: $e")
                            }
                        }
                    }

                    // Lists the subscriptions the user currently owns, which is how premium status
                    // is restored when the connection is set up.
                    billingClient?.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    ) { billingResult, purchasesList ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            if (purchasesList.size > 0) {
                                handlePurchases(purchasesList)
                            } else {
                                // No owned subscription: reset to the free tier of 300 tokens and
                                // persist non-premium in both the globals and preferences.
                                RESTORED_VALUE = 0
                                MAX_TOKENS = 300
                                editor.putBoolean("IsPremiumKey", false)
                                editor.apply()
                                IS_PREMIUM = false
                            }
                        }
                    }

                }
            }
        })
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {

    }

    /**
     * Each purchase overwrites IS_PREMIUM and MAX_TOKENS, so with several purchases the last one
     * in the list decides the final state. A purchase counts as premium only when its state is 1
     * (purchased) and its signature verifies, giving 400 tokens and RESTORED_VALUE 1. Otherwise it
     * gives 300 tokens and false, and RESTORED_VALUE is left unchanged.
     */
    private fun handlePurchases(purchaseList: List<Purchase>) {
        for (purchase in purchaseList) {
            IS_PREMIUM = if (purchase.purchaseState == 1) {
                if (verifyValidSignature(purchase.originalJson, purchase.signature)) {
                    RESTORED_VALUE = 1
                    MAX_TOKENS = 400
                    editor.putBoolean("IsPremiumKey", true)
                    editor.apply()
                    true
                } else {
                    MAX_TOKENS = 300
                    editor.putBoolean("IsPremiumKey", false)
                    editor.apply()
                    false
                }
            } else {
                MAX_TOKENS = 300
                editor.putBoolean("IsPremiumKey", false)
                editor.apply()
                false
            }
        }
    }

    /**
     * Checks the purchase JSON against its signature using a key string from resources. An
     * IOException is treated as an invalid signature, while other exceptions reach the caller.
     */
    private fun verifyValidSignature(signedData: String, signature: String): Boolean {
        return try {
            Security.verifyPurchase(
                PxApplication.context.resources.getString(R.string.app_binary),
                signedData,
                signature
            )
        } catch (e: IOException) {
            false
        }
    }
}
