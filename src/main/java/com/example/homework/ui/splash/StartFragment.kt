/*
 * Shows the start screen, with a Continue button that leads to the camera screen. It loads a
 * native ad only for users who are not premium and have a network connection, and otherwise hides
 * the ad area and shows a purchased image. Unlike the other screens, it injects its own
 * dependencies and inflates its own binding in onCreateView.
 */
package com.example.homework.ui.splash

import ai.pic.solve.answer.photo.math.mcq.homework.R
import ai.pic.solve.answer.photo.math.mcq.homework.databinding.StartFragmentBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.homework.adsManger.AdsManger
import com.example.homework.utils.PreferenceHelper
import com.example.homework.utils.isNetworkAvailable
import com.example.homework.utils.listen
import com.example.homework.utils.routeTo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StartFragment : Hilt_StartFragment() {

    @Inject
    lateinit var adsManger: AdsManger

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    /**
     * The binding is inflated once per fragment instance, so any later onCreateView call on the
     * same instance returns the same root view.
     */
    private val binding by lazy { StartFragmentBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        loadAds()
        binding.buttonContinue.listen {
            routeTo(R.id.action_startFragment_to_cameraFragment)
        }

        return binding.root
    }

    private fun loadAds() {
        // Ads need two things: "IsPremiumKey" must be false, which includes a fresh install where
        // it is unset, and a network must be available. If either fails, the else branch runs.
        if (!preferenceHelper.getBoolean(
                "IsPremiumKey",
                false
            ) && requireContext().isNetworkAvailable()
        ) {
            adsManger.loadNativeAd(requireContext(), binding.nativeAdLayoutMain, binding.shimerLayoutMain)
        } else {
            binding.apply {
                // INVISIBLE keeps the ad container's space in the layout, unlike GONE, so the
                // surrounding views keep their positions.
                naticeAdContainter.visibility = View.INVISIBLE
                imagePurchased.visibility = View.VISIBLE
            }
        }
    }
}
