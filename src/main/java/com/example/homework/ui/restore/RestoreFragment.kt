/*
 * Shows a close control and a restore control, and both return to the previous screen. Tapping
 * restore shows a success toast, stores the premium flag in preferences and in
 * Constants.IS_PREMIUM, and then pops the back stack. Each time the fragment resumes, it registers
 * a back-press callback tied to its view lifecycle that also pops the back stack.
 */
package com.example.homework.ui.restore

import ai.pic.solve.answer.photo.math.mcq.homework.R
import ai.pic.solve.answer.photo.math.mcq.homework.databinding.FragmentRestoreBinding
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.example.homework.utils.Constants
import com.example.homework.utils.listen
import com.example.homework.utils.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RestoreFragment : Hilt_RestoreFragment() {
    override fun getBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRestoreBinding {
        return FragmentRestoreBinding.inflate(layoutInflater, container, false)
    }

    override fun onFragmentReady() {
        super.onFragmentReady()
        setupListener()
    }

    private fun setupListener() {
        binding.imageViewClose.listen {
            findNavController().popBackStack()
        }

        binding.textViewRestore.listen {
            showToast(getString(R.string.restore_successfully))
            // StartFragment reads "IsPremiumKey" with a default of false to decide whether to load
            // a native ad. Setting it here and in Constants keeps the stored value and the
            // in-memory value in agreement.
            preferenceHelper.putBoolean("IsPremiumKey", true)
            Constants.IS_PREMIUM = true
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        // Each resume adds a new callback. Because every callback is bound to viewLifecycleOwner,
        // all of them are removed once the view is destroyed.
        onBackPress()
        super.onResume()
    }

    private fun onBackPress() {
        // This guard keeps requireActivity from throwing when the fragment is no longer attached.
        if (isAdded && activity != null) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // The pop is posted to the main looper, so it runs after the current back
                        // dispatch returns rather than inside it.
                        Handler(Looper.getMainLooper()).post {
                            findNavController().popBackStack()
                        }
                    }
                }
            )
        }
    }
}
