/*
 * Starts Google Play billing setup on a background coroutine and requests remote config, then
 * waits for the splash animation to end before choosing the next screen. The "onBoardingKey"
 * preference decides the route. It defaults to true, which sends first runs to onboarding, and
 * OnBoardingFragment clears it, which sends later runs to the start screen. Both routes first
 * check that the splash is still the current destination.
 */
package com.example.homework.ui.splash

import ai.pic.solve.answer.photo.math.mcq.homework.R
import ai.pic.solve.answer.photo.math.mcq.homework.databinding.FragmentSplashBinding
import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.BillingClient
import com.example.homework.utils.GoogleBilling
import com.example.homework.utils.getRemoteConfig
import com.example.homework.utils.routeTo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {
    private var billingClient: BillingClient? = null

    override fun getBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSplashBinding {
        return FragmentSplashBinding.inflate(layoutInflater, container, false)
    }

    override fun onFragmentReady() {
        super.onFragmentReady()

        // GlobalScope is not tied to this fragment, so billing setup keeps running after the
        // splash has navigated away or been destroyed.
        GlobalScope.launch(Dispatchers.IO) {
            GoogleBilling.initGoogleBilling()
        }
        getRemoteConfig(this)

        setupListener()
    }


    private fun setupListener() {
        binding.splash.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                if (preferenceHelper.getBoolean("onBoardingKey", true)) {
                    // launchWhenResumed holds the onboarding route until the fragment is resumed.
                    // If the animation ends while the app is in the background, navigation waits
                    // until the user returns. The else branch does not wait and navigates at once.
                    lifecycleScope.launchWhenResumed {
                        // This check stops a late or repeated animation end from running the
                        // action once the splash is no longer the current destination.
                        if (findNavController().currentDestination?.id == R.id.splashFragment) {
                            routeTo(R.id.action_splashFragment_to_onBoardingFragment)
                        }
                    }
                } else {
                    if (findNavController().currentDestination?.id == R.id.splashFragment) {
                        routeTo(R.id.action_splashFragment_startFragment)
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. call skips endConnection while the field is null.
        billingClient?.endConnection()
    }
}
