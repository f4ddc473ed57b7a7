/*
 * Checks the premium screen: the ways into it from the camera, result and crop screens, plan cards
 * that swap their look on selection, Continue and Restore without a purchase, the legal links, a
 * purchase with a made-up signature, and Security.verifyPurchase on its own. The helpers answer
 * through the keyboard and attempts dialogs, click dialog views with an idle() after each, and
 * compare drawables by recorded resource id. premium() works only while the premium screen is the
 * nav host's first child fragment.
 */
package com.example.homework.premium

import ai.pic.solve.answer.photo.math.mcq.homework.R
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.example.homework.AppTest
import com.example.homework.AppTestRunner
import com.example.homework.MainActivity
import com.example.homework.waitFor
import com.example.homework.ui.premium.PremiumFragment
import com.example.homework.utils.Constants
import com.example.homework.utils.Security
import java.security.KeyPairGenerator
import java.security.Signature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class PremiumTest : AppTest() {
    private fun MainActivity.premium(): PremiumFragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.first() as PremiumFragment

    /** Clicks a view of the latest dialog. */
    private fun dialogTap(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()
        // idle() lets the click's queued work run, so the next getLatestDialog() sees any dialog
        // the click opened.
        idle()
    }

    /** From the camera, asks a question through the keyboard dialog on a free attempt; ends on the result. */
    private fun MainActivity.answer(question: String) {
        tap(R.id.tvKeyboard)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.editText)!!.setText(question)
        // Get-answer in the keyboard dialog, then continue in the remaining-attempts dialog that
        // follows it.
        dialogTap(R.id.buttonGetAnswer)
        dialogTap(R.id.buttonContinue)
        waitFor { destination() == R.id.resultFragment }
    }

    /**
     * The shadow keeps the resource a drawable came from, so backgrounds are compared by id
     * instead of by drawable instance.
     */
    private fun View.resId() = shadowOf(background).createdFromResId
    /**
     * Index 2 of compoundDrawables is the right-hand drawable, where the check icon sits.
     */
    private fun TextView.iconId() = shadowOf(compoundDrawables[2]).createdFromResId

    @Test
    fun premiumOpensFromCameraCropAndResult() {
        val activity = openCamera()
        activity.tap(R.id.tvPremium)
        assertEquals(R.id.premiumFragment, activity.destination())
        activity.tap(R.id.imageViewCross)
        assertEquals(R.id.cameraFragment, activity.destination())

        activity.answer("12+30")
        activity.tap(R.id.imageViewPremium)
        assertEquals(R.id.premiumFragment, activity.destination())
        // Back from premium lands on the result screen, so premium was pushed above it rather than
        // replacing it.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.resultFragment, activity.destination())
        activity.tap(R.id.tvBack)

        System.setProperty("camera.image", textImage("7+8").path)
        activity.tap(R.id.camera_capture_button)
        assertEquals(R.id.imageCropFragment, activity.destination())
        // A dialog is already showing on the crop screen; holding on to it lets waitFor tell when
        // Done has opened a different one.
        val attempts = ShadowDialog.getLatestDialog()
        activity.tap(R.id.textViewDone)
        waitFor { ShadowDialog.getLatestDialog() != attempts }
        dialogTap(R.id.buttonGetAnswer)
        dialogTap(R.id.buttonPremium)
        assertEquals(R.id.premiumFragment, activity.destination())
    }

    @Test
    fun choosingYearlyThenMonthlySwapsTheCards() {
        val activity = openCamera()
        activity.tap(R.id.tvPremium)
        val monthly = activity.findViewById<View>(R.id.constraintLayoutMonthly)!!
        val yearly = activity.findViewById<View>(R.id.constraintLayoutYearly)!!
        val monthlyText = activity.findViewById<TextView>(R.id.textViewMonthly)!!
        val yearlyText = activity.findViewById<TextView>(R.id.textViewYearly)!!
        val monthlyPrice = activity.findViewById<TextView>(R.id.textViewMonthlyPrice)!!
        val yearlyPrice = activity.findViewById<TextView>(R.id.textViewYearlyPrice)!!

        // The chosen card gets the checked background, the checked icon at its right, and a white
        // label and price; the other card gets the unchecked pair and black text.
        activity.tap(R.id.constraintLayoutYearly)
        assertEquals(listOf(R.drawable.ic_bg_premium, R.drawable.ic_bg_uncheck_premium), listOf(yearly.resId(), monthly.resId()))
        assertEquals(listOf(R.drawable.ic_icon_check_premium, R.drawable.ic_icon_uncheck_premium), listOf(yearlyText.iconId(), monthlyText.iconId()))
        assertEquals(listOf(Color.WHITE, Color.WHITE, Color.BLACK, Color.BLACK),
            listOf(yearlyText, yearlyPrice, monthlyText, monthlyPrice).map { it.currentTextColor })

        // Tapping monthly reverses every pair, so the look follows the last tap rather than
        // toggling one card.
        activity.tap(R.id.constraintLayoutMonthly)
        assertEquals(listOf(R.drawable.ic_bg_premium, R.drawable.ic_bg_uncheck_premium), listOf(monthly.resId(), yearly.resId()))
        assertEquals(listOf(R.drawable.ic_icon_check_premium, R.drawable.ic_icon_uncheck_premium), listOf(monthlyText.iconId(), yearlyText.iconId()))
        assertEquals(listOf(Color.WHITE, Color.WHITE, Color.BLACK, Color.BLACK),
            listOf(monthlyText, monthlyPrice, yearlyText, yearlyPrice).map { it.currentTextColor })
    }

    @Test
    fun continueWithoutStoreAsksForPricesThenForAPackage() {
        val activity = openCamera()
        activity.tap(R.id.tvPremium)
        activity.tap(R.id.buttonContinue)
        // With no store prices loaded, Continue first says prices are being fetched; the package
        // prompt comes later, so it is polled.
        assertEquals("Getting Prices before Proceeding", ShadowToast.getTextOfLatestToast())
        val select = activity.getString(R.string.please_select_any_package_to_proceed_thank_you)
        waitFor { ShadowToast.getTextOfLatestToast() == select }
    }

    @Test
    fun restoreWithoutPurchaseKeepsTheFreeTier() {
        val activity = openCamera()
        activity.answer("6*7")
        activity.tap(R.id.imageViewPremium)
        activity.tap(R.id.textViewRestore)
        // Restoring with nothing bought toasts the failure and leaves IS_PREMIUM false.
        assertEquals(activity.getString(R.string.failed_to_restored_new), ShadowToast.getTextOfLatestToast())
        assertFalse(Constants.IS_PREMIUM)
        activity.tap(R.id.imageViewCross)
        assertEquals(R.id.resultFragment, activity.destination())
        // Back on the result screen, the upgrade icon still shows and the detail share icon stays
        // hidden.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.imageViewUpgrade)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.imageViewShareDetail)!!.visibility)
    }

    @Test
    fun termsAndPrivacyLinksOpenTheirPages() {
        val activity = openCamera()
        activity.tap(R.id.tvPremium)
        for ((id, url) in listOf(R.id.textViewTermOfUse to "https://apps.example/terms-of-use.html",
            R.id.textViewPrivatePolicy to "https://apps.example/privacy-policy.html")) {
            activity.tap(id)
            // nextStartedActivity removes the intent it returns, so each pass reads the intent
            // that its own tap started.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(Uri.parse(url), intent.data)
        }
    }

    @Test
    fun purchaseWithMadeUpSignatureIsRefused() {
        val activity = openCamera()
        activity.tap(R.id.tvPremium)
        // A monthly purchase for this package, paired with a made-up string as Purchase's second
        // argument, the signature.
        val json = """{"orderId":"GPA.1","packageName":"${activity.packageName}","productId":"aipicsolver_monthly",""" +
            """"purchaseTime":1,"purchaseState":1,"purchaseToken":"token","acknowledged":false}"""
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // onPurchasesUpdated is called directly with an OK result, in place of the billing
        // client's callback.
        activity.premium().onPurchasesUpdated(ok, mutableListOf(Purchase(json, "bWFkZS11cA==")))
        idle()
        assertEquals("Error: Invalid Purchase", ShadowToast.getTextOfLatestToast())
        assertFalse(Constants.IS_PREMIUM)
        assertEquals(R.id.premiumFragment, activity.destination())
    }

    @Test
    fun securityAcceptsOnlyASignatureOfItsKey() {
        // getEncoded gives the public key's X.509 form, base64-encoded without line breaks, as
        // verifyPurchase takes it.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val key = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)
        val data = """{"productId":"aipicsolver_yearly","purchaseState":0}"""
        // SHA1withRSA over the UTF-8 bytes of data, the pair that verifyPurchase must accept.
        val signed = Signature.getInstance("SHA1withRSA").run {
            initSign(keys.private)
            update(data.toByteArray())
            Base64.encodeToString(sign(), Base64.NO_WRAP)
        }
        // 256 bytes matches the length of a 2048-bit RSA signature, so this one fails on its value
        // alone.
        val other = Base64.encodeToString(ByteArray(256) { 7 }, Base64.NO_WRAP)
        // Each empty argument must give false rather than throw.
        assertFalse(Security.verifyPurchase("", data, signed))
        assertFalse(Security.verifyPurchase(key, "", signed))
        assertFalse(Security.verifyPurchase(key, data, ""))
        // "A" is not valid base64 and "AAAA" decodes to no usable key; both must give false.
        assertFalse(Security.verifyPurchase("A", data, signed))
        assertFalse(Security.verifyPurchase("AAAA", data, signed))
        assertFalse(Security.verifyPurchase(key, data, other))
        // Replacing '0' with '1' changes only purchaseState, and the signature must catch that
        // change.
        assertFalse(Security.verifyPurchase(key, data.replace('0', '1'), signed))
        assertTrue(Security.verifyPurchase(key, data, signed))
    }
}
