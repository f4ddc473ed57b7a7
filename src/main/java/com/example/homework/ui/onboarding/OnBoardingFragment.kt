/*
 * Shows a two-step onboarding screen: the first Continue tap swaps in a second image, and the
 * second tap records completion in preferences and navigates to the start screen. onFragmentReady
 * enables the Facebook SDK's debug and app-event logging, sends a new-user event, and then
 * attaches the click handler.
 */
package com.example.homework.ui.onboarding

import ai.pic.solve.answer.photo.math.mcq.homework.R
import ai.pic.solve.answer.photo.math.mcq.homework.databinding.FragmentOnBoardingBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.example.homework.utils.listen
import com.example.homework.utils.routeTo
import com.example.homework.utils.triggerEvent
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnBoardingFragment :
    Hilt_OnBoardingFragment() {
    /**
     * This starts false for every new fragment instance and is not saved, so a recreated fragment
     * shows the first image again.
     */
    private var alreadyClicked = false
    override fun getBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOnBoardingBinding {
        return FragmentOnBoardingBinding.inflate(layoutInflater, container, false)
    }

    override fun onFragmentReady() {
        super.onFragmentReady()

        FacebookSdk.setIsDebugEnabled(true)
        binding.imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)

        triggerEvent(this, getString(R.string.new_user))

        setupListener()
    }

    private fun setupListener() {
        binding.buttonContinue.listen {
            if (alreadyClicked) {
                preferenceHelper.putBoolean("onlyOnce", true)
                // SplashFragment reads "onBoardingKey" with a default of true, so clearing it
                // makes later launches skip onboarding and go straight to the start screen.
                preferenceHelper.putBoolean("onBoardingKey", false)
                // Navigation only happens while this fragment is still the current destination, so
                // a repeated tap that arrives after navigating does not run this action from
                // another destination.
                if (findNavController().currentDestination?.id == R.id.onBoardingFragment) {
                    routeTo(R.id.action_onBoardingFragment_to_startFragment)
                }
            } else {
                binding.imageView.setImageResource(R.drawable.on_boarding_two)
                alreadyClicked = true
            }
        }
    }
}
