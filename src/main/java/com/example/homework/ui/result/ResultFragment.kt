/*
 * Shows a solved homework question with its short and detailed answers, stores each shown result
 * in the history table, and lets the user edit the question and ask again. The shared
 * Constants.textToDisplay holds the current result: setupArgument reads it on view creation and
 * again after every successful answer from CameraViewModel, filling the three text fields and
 * inserting a DbHistory row. Re-asking goes through a question dialog that checks the stored trial
 * count and premium flags. Depending on those, it calls the view model directly, opens the premium
 * screen, or shows a remaining-attempts dialog first. When a user leaves for the premium screen,
 * the question is parked in Constants and asked in onResume once premium is active.
 */
package com.example.homework.ui.result

import ai.pic.solve.answer.photo.math.mcq.homework.R
import ai.pic.solve.answer.photo.math.mcq.homework.databinding.FragmentResultBinding
import ai.pic.solve.answer.photo.math.mcq.homework.databinding.ShowOcrResponseDialogLayoutBinding
import ai.pic.solve.answer.photo.math.mcq.homework.databinding.ShowRemainingAttemptsLayoutBinding

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.MaskFilterSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.example.homework.adsManger.AdsManger
import com.example.homework.data.AnswerResponse.AnswerResponse
import com.example.homework.data.TextToDisplay
import com.example.homework.database.DbHistory
import com.example.homework.database.HistoryDao
import com.example.homework.ui.home.viewmodel.CameraViewModel
import com.example.homework.utils.Constants
import com.example.homework.utils.PreferenceHelper
import com.example.homework.utils.deleteCache
import com.example.homework.utils.getFormattedDetailText
import com.example.homework.utils.getFormattedText
import com.example.homework.utils.hide
import com.example.homework.utils.hideBlocking
import com.example.homework.utils.hideKeyboard
import com.example.homework.utils.isNetworkAvailable
import com.example.homework.utils.listen
import com.example.homework.utils.routeTo
import com.example.homework.utils.show
import com.example.homework.utils.showBlocking
import com.example.homework.utils.showToast
import com.example.homework.utils.value
import com.example.homework.utils.network.Resource

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Hilt entry point injects the preference, ads and history fields before onAttach returns, so
 * they are ready by onCreate, where loadAds first reads them.
 */
@AndroidEntryPoint
class ResultFragment : Hilt_ResultFragment() {


    /**
     * Cached copy of the "IsPremiumKey" preference, refreshed only by checkPremiumAndHideShowIcon;
     * the blur step and the question dialog read this copy rather than the preference.
     */
    private var getPremiumValue: Boolean = false

    @Inject
    lateinit var preferenceHelper: PreferenceHelper

    @Inject
    lateinit var adsManger: AdsManger

    @Inject
    lateinit var historyDao: HistoryDao

    /**
     * Last successful response from the view model; it is wrapped with the asked question into
     * Constants.textToDisplay.
     */
    private var answerResponse: AnswerResponse? = null


    /**
     * Inflated once per fragment instance and then reused, so onCreateView returns the same root
     * view each time the view is rebuilt.
     */
    private val binding by lazy {
        FragmentResultBinding.inflate(layoutInflater)
    }
    /**
     * Set in onAttach and used where a Context is needed without requireContext; it stays null
     * until the fragment is attached.
     */
    private var mContext: Context? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }
    /**
     * Trial-hit count read from preferences when the edit button is tapped, then copied into
     * Constants.TRAIL_HITS_VALUE.
     */
    private var getAnswerValues = 0


    private val viewModel: CameraViewModel by viewModels()

    private var questionDialog: Dialog? = null

    /**
     * Text of the question most recently sent to the view model; the success branch shows it and
     * stores it with the answer.
     */
    private var question = ""

    private var attemptsDialog: Dialog? = null


    // load ads
    private fun loadAds() {
        // Premium users and offline devices get no interstitial; the ad container is set to
        // INVISIBLE rather than GONE, so it keeps its layout space.
        if (!preferenceHelper.getBoolean("IsPremiumKey", false)) {
            if (isNetworkAvailable(requireContext())) {
                mContext?.let { adsManger.loadInterstitialAd(it, binding.interstitialAdconstraint, null) }

            } else {
                binding.interstitialAdconstraint.visibility = View.INVISIBLE
            }
        } else {
            binding.interstitialAdconstraint.visibility = View.INVISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so this call is what first inflates the lazy binding.
        loadAds()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The order matters: init sets the premium flag that setupArgument reads when deciding
        // whether to build the blur span, and the observer is attached last.
        init()
        setupArgument()
        setupListener()
        deleteCache(this)
        setupAnswerResponseObserver()
        return binding.root

    }

    /**
     * The isAdded and activity check keeps requireActivity from throwing when onResume runs
     * without an activity.
     */
    private fun onBackPress() {
        if (isAdded && activity != null) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // While a request is loading, back presses are swallowed so the user cannot
                    // leave mid-request.
                    if (binding.progressBar.isVisible) return
                    Handler(Looper.getMainLooper()).post {
                        // Clearing the shared result before popping keeps the next screen from
                        // finding a stale answer.
                        Constants.textToDisplay = null
                        findNavController().popBackStack()
                    }

                }
            })
        }
    }


    private fun setupListener() {
        binding.tvBack.listen {
            Constants.textToDisplay = null
            findNavController().popBackStack()
        }
        // Both premium icons lead to the same destination and both need a connection first.
        binding.imageViewPremium.listen {
            if (isNetworkAvailable(requireContext())) {
                routeTo(R.id.action_resultFragment_to_premiumFragment)
            } else {
                showToast("Check your internet connection.")
            }
        }
        binding.imageViewUpgrade.listen {
            if (isNetworkAvailable(requireContext())) {
                routeTo(R.id.action_resultFragment_to_premiumFragment)
            } else {
                showToast("Check your internet connection.")
            }
        }

        binding.imageViewShare.listen {
            shareIntent(binding.editTextExactAnswer.text.toString())
        }
        binding.imageViewShareDetail.listen {
            shareIntent(binding.editTextDetailAnswer.text.toString())
        }
        binding.imageViewEditQuestion.listen {
            // Editing is only offered once a result exists; the trial count is loaded from
            // preferences here so the dialog checks an up-to-date value.
            if (Constants.textToDisplay != null) {
                getAnswerValues = preferenceHelper.getInt("trailHits", 0)
                Constants.TRAIL_HITS_VALUE = getAnswerValues
                showOcrResponseDialog(binding.editTextQuestion.text.toString())
            }
        }

        // Touching the outer scroll area lets it take the gesture again; each text field below
        // does the opposite, so it can scroll its own text. Every listener returns false, so the
        // normal touch handling still runs.
        binding.scrollView.setOnTouchListener { v, _ ->
            binding.textViewQuestion.parent.requestDisallowInterceptTouchEvent(false)
            binding.editTextExactAnswer.parent.requestDisallowInterceptTouchEvent(false)
            binding.editTextDetailAnswer.parent.requestDisallowInterceptTouchEvent(false)
            false
        }
        binding.editTextExactAnswer.setOnTouchListener { v, _ ->
            binding.editTextExactAnswer.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        binding.editTextQuestion.setOnTouchListener { v, _ ->
            binding.editTextQuestion.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        binding.editTextDetailAnswer.setOnTouchListener { v, _ ->
            binding.editTextDetailAnswer.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    override fun onResume() {
        onBackPress()
        // Set by the remaining-attempts dialog before opening the premium screen. If the user is
        // premium on return, the parked question is asked and the flags are cleared. If not, the
        // flags stay set and are checked again on the next resume.
        if (Constants.NAVIGATE_TO_PREMIUM) {
            checkPremiumAndHideShowIcon()
            if (getPremiumValue) {
                question = Constants.NAVIGATE_TO_PREMIUM_QUESTION
                viewModel.getAnswer(Constants.NAVIGATE_TO_PREMIUM_QUESTION)
                Constants.NAVIGATE_TO_PREMIUM = false
                Constants.NAVIGATE_TO_PREMIUM_QUESTION = ""
            }
        }
        super.onResume()
    }

    private fun setupArgument() {
        // Stays empty when the formatted text has only one part, so the detail field and history
        // row get an empty string.
        var detailAnswer = ""
        if (Constants.textToDisplay != null) {
            Constants.textToDisplay?.let {
                // The formatted text is split into parts: part 0 is the exact answer and part 1,
                // if present, the detail. For ["x = 4", "Subtract 2 from both sides"] both fields
                // are filled. For ["x = 4"] only the exact answer is.
                val formattedDetailText = getFormattedDetailText(it)
                formattedDetailText?.let { result ->
                    if (result.isNotEmpty()) {
                        val exactAnswer = getFormattedText(result[0].trim())
                        if (result.size > 1) {
                            detailAnswer = result[1].trim()
                        }

                        setAnswerInTextView(
                            Constants.textToDisplay?.question!!,
                            exactAnswer,
                            detailAnswer
                        )
                        //data insertion goes here
                        lifecycleScope.launch(Dispatchers.IO) {
                            insertNewDataIntoDb(
                                Constants.textToDisplay?.question!!,
                                exactAnswer,
                                detailAnswer
                            )
                        }
                    }
                }
            }
        }
    }

    private fun setAnswerInTextView(
        question: String,
        exactAnswer: String,
        detailAnswer: String
    ) {
        try {
            binding.editTextQuestion.value(question.trim())
            binding.editTextExactAnswer.value(exactAnswer.trim())
            binding.editTextDetailAnswer.value(detailAnswer.trim())

            if (!getPremiumValue) {
                val spannable = SpannableString.valueOf(binding.editTextDetailAnswer.text)
                // The blur radius scales with the font. For example, a 48 px text size gives a
                // radius of 16.
                val radius = binding.editTextDetailAnswer.textSize / 3
                val filter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
                spannable.setSpan(
                    MaskFilterSpan(filter),
                    0,
                    binding.editTextDetailAnswer.text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        } catch (e: Exception) {
            // Errors while filling the fields are only printed, so the screen stays open with
            // whatever was set before the failure.
            e.printStackTrace()
        }
    }

    private suspend fun insertNewDataIntoDb(question: String, exactAnswer: String, detailAnswer: String) {
        val dbHistory = DbHistory(
            question,
            exactAnswer,
            detailAnswer
        )
        historyDao.insertHistory(dbHistory)
    }

    private fun init() {
        binding.editTextQuestion.movementMethod = ScrollingMovementMethod()
        binding.editTextExactAnswer.movementMethod = ScrollingMovementMethod()
        binding.editTextDetailAnswer.movementMethod = ScrollingMovementMethod()
        // A software layer is used because blur mask filters on text are not drawn under hardware
        // acceleration.
        binding.editTextDetailAnswer.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        checkPremiumAndHideShowIcon()
    }

    /**
     * Re-reads the premium flag each call. Premium shows detail sharing and hides the upgrade
     * prompts; otherwise the reverse. The unlock icon is hidden in both cases.
     */
    private fun checkPremiumAndHideShowIcon() {
        getPremiumValue = preferenceHelper.getBoolean("IsPremiumKey", false)
        if (getPremiumValue) {
            binding.imageViewShareDetail.show()
            binding.imageViewPremium.hide()
            binding.imageViewUnLock.hide()
            binding.imageViewUpgrade.hide()
        } else {
            binding.imageViewPremium.show()
            binding.imageViewShareDetail.hide()
            binding.imageViewUnLock.hide()
            binding.imageViewUpgrade.show()
        }
    }


    /** Answer response **/
    private fun setupAnswerResponseObserver() {
        viewModel.answerResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // The trial count is only advanced on success, starting from the value loaded
                    // when the edit button was tapped. For example, a stored 2 becomes 3.
                    preferenceHelper.putInt("trailHits", Constants.TRAIL_HITS_VALUE + 1)

                    binding.progressBar.hideBlocking(requireActivity())
                    binding.editTextQuestion.value(question.trim())
                    // Success is expected to carry data; the !! throws if it does not.
                    answerResponse = it.data!!
                    Constants.textToDisplay = TextToDisplay(question, answerResponse!!)
                    // Re-runs the fill and history insert with the new result.
                    setupArgument()
                }
                Resource.Status.ERROR -> {
                    // A network check separates a server failure from being offline, so each gets
                    // its own message.
                    if (isNetworkAvailable(requireContext())) {
                        showToast(getString(R.string.something_went_wrong_try_again))
                    } else {
                        showToast("Check your internet connection.")
                    }
                    binding.progressBar.hideBlocking(requireActivity())

                }
                Resource.Status.LOADING -> {
                    binding.progressBar.showBlocking(requireActivity())
                }

                else -> Unit
            }
        }
    }


    private fun showOcrResponseDialog(ocrText: String) {
        mContext?.let { context ->
            questionDialog = Dialog(context)

            // The binding is created lazily on first use. It belongs to this one dialog instance
            // and is remade on each call.
            val dialogBinding by lazy {
                ShowOcrResponseDialogLayoutBinding.inflate(LayoutInflater.from(context))
            }
            questionDialog?.setCancelable(true)
            questionDialog?.setContentView(dialogBinding.root)

            dialogBinding.editText.value(ocrText)

            dialogBinding.buttonGetAnswer.setOnClickListener {
                val getTrailValue = Constants.TRAIL_HITS_VALUE
                // Five is the trial limit. With fewer than 5 hits and no premium, the
                // remaining-attempts dialog is shown. Otherwise the question is asked only if
                // Constants.IS_PREMIUM is set; if not, the user is sent to the premium screen.
                if (getTrailValue >= 5 || getPremiumValue) {
                    if (Constants.IS_PREMIUM) {
                        // Empty or whitespace-only input is rejected before any request is made.
                        if (dialogBinding.editText.text.isNotEmpty()
                            && !dialogBinding.editText.text.toString().trim().isBlank()
                        ) {
                            if (isNetworkAvailable(context)) {
                                question = dialogBinding.editText.text.toString()
                                viewModel.getAnswer(
                                    question
                                )
                                viewModel.answerResponse.value?.status = Resource.Status.LOADING
                                questionDialog?.dismiss()
                            } else {
                                showToast("please connect internet")
                            }
                        } else {
                            showToast(getString(R.string.please_type_something))
                        }

                    } else {
                        // The keyboard is hidden and the dialog dismissed before navigating, so
                        // neither stays over the premium screen.
                        if (isNetworkAvailable(context)) {
                            hideKeyboard()
                            questionDialog?.dismiss()
                            routeTo(R.id.action_resultFragment_to_premiumFragment)
                        } else {
                            showToast("Check your internet connection.")
                        }
                    }
                } else {
                    if (dialogBinding.editText.text.isNotEmpty()
                        && !dialogBinding.editText.text.toString().trim().isBlank()
                    ) {
                        questionDialog?.dismiss()
                        showRemainingAttemptsDialog(dialogBinding.editText.text.toString())

                    } else {
                        showToast(getString(R.string.please_type_something))
                    }
                }
            }
            questionDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            questionDialog?.show()
        }

    }


    /**
     * The argument is the edited question text. It is either asked right away via Continue or
     * parked in Constants for onResume via the premium button.
     */
    private fun showRemainingAttemptsDialog(sawal: String) {
        val dialog = Dialog(requireContext()).also { attemptsDialog = it }
        val dialogBinding by lazy {
            ShowRemainingAttemptsLayoutBinding.inflate(layoutInflater)
        }
        dialog.setCancelable(true)
        // Both labels show the remaining free attempts. For example, 3 hits used gives 5 - 3 = 2.
        dialogBinding.textViewTitleRemaining.value(5 - Constants.TRAIL_HITS_VALUE)
        dialogBinding.textViewSubRemaining.value(5 - Constants.TRAIL_HITS_VALUE)
        dialog.setContentView(dialogBinding.root)

        dialogBinding.buttonPremium.setOnClickListener {
            if (isNetworkAvailable(requireContext())) {
                // The flag and question are set before navigating, so onResume finds them when the
                // user comes back.
                Constants.NAVIGATE_TO_PREMIUM = true
                Constants.NAVIGATE_TO_PREMIUM_QUESTION = sawal
                routeTo(R.id.action_resultFragment_to_premiumFragment)
                dialog.dismiss()
            } else {
                showToast("Check your internet connection.")
            }
        }
        dialogBinding.buttonContinue.setOnClickListener {
            // Continue uses up a trial. The count itself rises only when the observer sees a
            // success.
            question = sawal
            viewModel.getAnswer(
                question
            )
            viewModel.answerResponse.value?.status = Resource.Status.LOADING
            dialog.dismiss()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    private fun shareIntent(text: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, "Answer")
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // The chooser lets the user pick any app that accepts plain text, with "Answer" as the
        // subject.
        startActivity(Intent.createChooser(intent, "Share Answer using.."))
    }

    override fun onDestroyView() {
        // Open dialogs are dismissed here so they do not stay on screen after the view they belong
        // to is gone.
        questionDialog?.let { if (it.isShowing) it.dismiss() }
        attemptsDialog?.let { if (it.isShowing) it.dismiss() }
        super.onDestroyView()
    }
}
