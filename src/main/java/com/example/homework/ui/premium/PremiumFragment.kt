/*
 * Shows a subscription paywall with a monthly and a yearly plan, and runs the Google Play Billing
 * purchase flow for whichever plan is chosen. On start the fragment builds a BillingClient,
 * connects it, and queries both subscription products into Constants.productDetails.
 * launchBillingDialog later picks from that list by index. The chosen plan is kept in
 * selectedProductID, which the two plan cards set and which is read again when purchases come
 * back. A purchase goes from onPurchasesUpdated to handlePurchases, then through a signature
 * check, and then either to acknowledgement or straight to unlocking. Unlocking stores the premium
 * flag in preferences, updates the shared Constants fields and leaves the screen.
 */
package com.example.homework.ui.premium

import ai.pic.solve.answer.photo.math.mcq.homework.R
import ai.pic.solve.answer.photo.math.mcq.homework.databinding.FragmentPremiumBinding
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.example.homework.utils.Constants
import com.example.homework.utils.GoogleBilling
import com.example.homework.utils.Security
import com.example.homework.utils.isNetworkAvailable
import com.example.homework.utils.listen
import com.example.homework.utils.openWebLink
import com.example.homework.utils.setCompoundIntrinsicBounds
import com.example.homework.utils.showToast
import com.example.homework.utils.triggerEvent
import com.example.homework.utils.value
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Acts as its own purchase listener and acknowledgement listener, so billing results come back
 * into this fragment's methods.
 */
@AndroidEntryPoint
class PremiumFragment : Hilt_PremiumFragment(), PurchasesUpdatedListener,
    AcknowledgePurchaseResponseListener {

    /**
     * Built in initGoogleBilling and set to null when the service disconnects, after which every
     * billingClient?. call does nothing.
     */
    private var billingClient: BillingClient? = null
    /**
     * Starts on monthly. launchBillingDialog maps this id to list index 0 and any other id to
     * index 1, and handlePurchases acts only on purchases whose first product equals it.
     */
    private var selectedProductID = "aipicsolver_monthly"

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPremiumBinding.inflate(inflater, container, false)

    /**
     * The client must exist before connectToGooglePlay, because connecting calls startConnection
     * on it. Prices come from preferences, not from the query started here.
     */
    override fun onFragmentReady() {
        super.onFragmentReady()
        initGoogleBilling()
        connectToGooglePlay()
        setupListener()
        setupPrices()
    }


    /**
     * Registers the back callback on every resume, each time tied to the view lifecycle.
     */
    override fun onResume() {
        onBackPress()
        super.onResume()
    }
    private fun onBackPress() {
        activity?.let {
            if(isAdded) {
                // Bound to viewLifecycleOwner, so the dispatcher drops the callback when the view
                // is destroyed.
                it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Posting to the main looper runs the pop after the current back dispatch
                        // has finished, not inside it.
                        Handler(Looper.getMainLooper())
                            .post { findNavController().popBackStack() }
                    }
                })
            }
        }
    }
    /**
     * Prices are read from preferences with an empty default. An unsaved price leaves empty text,
     * which the continue button treats as prices not yet loaded.
     */
    internal fun setupPrices() {
        preferenceHelper.getString(Constants.MONTHLY_PRICE_KEY, "")?.let {
            binding.textViewMonthlyPrice.value(it)
        }

        preferenceHelper.getString(Constants.YEARLY_PRICE_KEY, "")?.let {
            binding.textViewYearlyPrice.value(it)
        }
    }

    private fun setupListener() {
        binding.apply {
            textViewTermOfUse.listen {
                openWebLink(this@PremiumFragment, "https://apps.example/terms-of-use.html")
            }
            textViewPrivatePolicy.listen {
                openWebLink(this@PremiumFragment, "https://apps.example/privacy-policy.html")
            }
            // Restore does not query Play. It trusts Constants.RESTORED_VALUE, which this fragment
            // sets to 1 after a purchase unlocks, and it sets the token limit to 400 for premium
            // or 300 otherwise.
            textViewRestore.listen {
                val isPremium = Constants.RESTORED_VALUE == 1
                if (isPremium) {
                    showToast(this@PremiumFragment, getString(R.string.restore_successfully))
                    preferenceHelper.putBoolean("IsPremiumKey", true)
                    triggerEvent(this@PremiumFragment, getString(R.string.purchase_restore))
                    Constants.MAX_TOKENS = 400
                } else {
                    showToast(this@PremiumFragment, getString(R.string.failed_to_restored_new))
                    preferenceHelper.putBoolean("IsPremiumKey", false)
                    Constants.MAX_TOKENS = 300
                }
                Constants.IS_PREMIUM = isPremium
            }

            // Each card updates the highlight first and then the product id that the continue
            // button and the purchase handling read.
            constraintLayoutMonthly.listen {
                setMonthlyCheck()
                selectedProductID = "aipicsolver_monthly"
            }

            constraintLayoutYearly.listen {
                setYearlyCheck()
                selectedProductID = "aipicsolver_yearly"
            }
            imageViewCross.listen {
                findNavController().popBackStack()
            }

            // Offline shows a toast. An empty monthly price triggers a reload before the dialog
            // opens. Otherwise the billing dialog opens at once.
            buttonContinue.listen {
                if(isNetworkAvailable(requireContext())) {
                    if (binding.textViewMonthlyPrice.text.isNullOrEmpty()) {
                        showToast(this@PremiumFragment, "Getting Prices before Proceeding")
                        // GoogleBilling.initGoogleBilling runs on an IO thread, and after a fixed
                        // 3000 ms the main thread re-reads prices and tries the dialog, whether or
                        // not loading has finished.
                        GlobalScope.launch(Dispatchers.IO) {
                            GoogleBilling.initGoogleBilling()
                            Handler(Looper.getMainLooper()).postDelayed({
                                setupPrices()
                                launchBillingDialog()
                            }, 3000)
                        }
                    } else {
                        launchBillingDialog()
                    }
                } else {
                    showToast(this@PremiumFragment, "Check your internet connection.")
                }
            }
        }
    }

    /**
     * Relies on list order: index 0 is used for the monthly id and index 1 for anything else, so
     * with "aipicsolver_yearly" selected the call gets it[1]. A null or empty list only shows a
     * toast.
     */
    internal fun launchBillingDialog() {
        if (Constants.productDetails != null && Constants.productDetails?.size!! > 0) {
            if (selectedProductID == "aipicsolver_monthly") {
                Constants.productDetails?.let {
                    openBillingClient(it[0])
                }
            } else {
                Constants.productDetails?.let {
                    openBillingClient(it[1])
                }
            }
        } else {
            showToast(this, getString(R.string.please_select_any_package_to_proceed_thank_you))
        }
    }

    /**
     * Mirrors setYearlyCheck: the chosen card gets the filled background, the check drawable at
     * the end position and white text, and the other card gets the unchecked versions and black
     * text.
     */
    private fun setMonthlyCheck() {
        binding.constraintLayoutMonthly.setBackgroundResource(R.drawable.ic_bg_premium)
        binding.textViewMonthly.setCompoundIntrinsicBounds(
            0,
            0,
            R.drawable.ic_icon_check_premium,
            0
        )

        binding.constraintLayoutYearly.setBackgroundResource(R.drawable.ic_bg_uncheck_premium)
        binding.textViewYearly.setCompoundIntrinsicBounds(
            0,
            0,
            R.drawable.ic_icon_uncheck_premium,
            0
        )

        binding.textViewYearly.setTextColor(Color.BLACK)
        binding.textViewYearlyPrice.setTextColor(Color.BLACK)
        binding.textViewMonthlyPrice.setTextColor(Color.WHITE)
        binding.textViewMonthly.setTextColor(Color.WHITE)
    }

    /**
     * Same styling as setMonthlyCheck with the roles of the two cards swapped.
     */
    private fun setYearlyCheck() {
        binding.constraintLayoutYearly.setBackgroundResource(R.drawable.ic_bg_premium)
        binding.textViewYearly.setCompoundIntrinsicBounds(
            0,
            0,
            R.drawable.ic_icon_check_premium,
            0
        )

        binding.constraintLayoutMonthly.setBackgroundResource(R.drawable.ic_bg_uncheck_premium)
        binding.textViewMonthly.setCompoundIntrinsicBounds(
            0,
            0,
            R.drawable.ic_icon_uncheck_premium,
            0
        )
        binding.textViewYearly.setTextColor(Color.WHITE)
        binding.textViewYearlyPrice.setTextColor(Color.WHITE)
        binding.textViewMonthlyPrice.setTextColor(Color.BLACK)
        binding.textViewMonthly.setTextColor(Color.BLACK)
    }

    /**
     * The Play Billing library requires pending purchases to be enabled before the client is
     * built. This lets handlePurchases see the PENDING state.
     */
    private fun initGoogleBilling() {
        billingClient = BillingClient.newBuilder(requireActivity()).setListener(this)
            .enablePendingPurchases().build()
    }

    private fun connectToGooglePlay() {
        // The connection is asynchronous, and products are queried only when setup finishes with
        // OK.
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    getProducts()
                }

            }

            // After a disconnect there is no client to reuse until initGoogleBilling runs again.
            override fun onBillingServiceDisconnected() {
                billingClient = null
            }
        })
    }

    /**
     * Asks for both subscription ids in one request.
     */
    private fun getProducts() {
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("aipicsolver_monthly")
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("aipicsolver_yearly")
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )

        val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
        // The BillingResult is ignored, and whatever list comes back, even an empty one, replaces
        // Constants.productDetails.
        billingClient?.queryProductDetailsAsync(params) { _, productDetailsList: MutableList<ProductDetails> ->
            Constants.productDetails = productDetailsList
        }
    }

    /**
     * The listener may run off the main thread, so preference, Constants and navigation updates
     * are moved onto the UI thread. On OK it applies the same unlock as an already-acknowledged
     * purchase.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        activity?.runOnUiThread {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                preferenceHelper.putBoolean("IsPremiumKey", true)
                Constants.IS_PREMIUM = true
                checkPurchaseAndTriggerEvent()
                Constants.RESTORED_VALUE = 1
                Constants.MAX_TOKENS = 400
                findNavController().popBackStack()
            } else {
                showToast(this, getString(R.string.failed_to_acknowledge_purchase))
            }
        }
    }

    private fun checkPurchaseAndTriggerEvent() {
        if (selectedProductID == "aipicsolver_monthly") {
            triggerEvent(this, getString(R.string.purchase_monthly))
        } else {
            triggerEvent(this, getString(R.string.purchase_yearly))
        }
    }

    /**
     * Only an OK result with a non-null list is handled, on the main dispatcher within this
     * fragment's lifecycle.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            lifecycleScope.launch(Dispatchers.Main) {
                handlePurchases(purchases)
            }
        } else if (billingResult.responseCode != BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED &&
            billingResult.responseCode != BillingClient.BillingResponseCode.USER_CANCELED &&
            billingResult.responseCode != BillingClient.BillingResponseCode.ERROR
        ) {
            showToast(this, getString(R.string.cant_connect_to_billing_server_check_your_internet_connection_or_try_again_later))
        }
    }

    /**
     * Only purchases whose first product equals the current selection are handled. For example,
     * with yearly selected, a monthly purchase in the list is skipped without any message.
     */
    private fun handlePurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.products[0] == selectedProductID) {
                //signature verification
                val originalJson: String = purchase.originalJson
                val signature: String = purchase.signature
                val verified = verifyValidSignature(originalJson, signature)
                if (!verified) {
                    showToast(this, "Error: Invalid Purchase")
                    // Returning here also skips any later purchases in the list.
                    return
                } else {
                    // An unacknowledged purchase is acknowledged, and the unlock then happens in
                    // onAcknowledgePurchaseResponse. An acknowledged one is unlocked here
                    // directly.
                    if (!purchase.isAcknowledged) {
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                        billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build(), this)
                    } else {
                        preferenceHelper.putBoolean("IsPremiumKey", true)
                        Constants.IS_PREMIUM = true
                        checkPurchaseAndTriggerEvent()
                        Constants.RESTORED_VALUE = 1
                        Constants.MAX_TOKENS = 400
                        findNavController().popBackStack()
                    }
                }
            } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING && purchase.products[0] == selectedProductID) {
                showToast(this, "Purchase is Pending. Please complete Transaction")
            } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE && purchase.products[0] == selectedProductID) {
                showToast(this, "Error: Purchase status not specified")
            }
        }
    }

    /**
     * The key comes from a string resource. An IOException from verification counts as not
     * verified.
     */
    private fun verifyValidSignature(signedData: String, signature: String): Boolean {
        return try {
            val base64Key = resources.getString(R.string.app_binary)
            Security.verifyPurchase(base64Key, signedData, signature)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Uses the offer token of the first subscription offer in the product details.
     */
    private fun openBillingClient(productDetails: ProductDetails) {
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                .setProductDetails(productDetails)
                .setOfferToken(productDetails.subscriptionOfferDetails?.get(0)?.offerToken!!)
                .build()
        )
        // requireActivity throws when the fragment is detached, so the flow starts only while it
        // is added.
        if (isAdded) {
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            billingClient?.launchBillingFlow(requireActivity(), billingFlowParams)
        } else {
            showToast(this, "Something went wrong. Try again.")
        }
    }
}
