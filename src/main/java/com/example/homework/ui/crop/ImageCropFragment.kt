/*
 * Loads a captured photo file or a picked image into a crop view, crops it when the user taps
 * Done, reads the text in the cropped bitmap with on-device ML Kit recognition, and shows that
 * text in an editable dialog. From the dialog the question goes straight to
 * CameraViewModel.getAnswer, through a remaining-attempts dialog first, or to the premium screen,
 * depending on the saved request count and the premium flags. An observer on
 * viewModel.answerResponse shows and hides the blocking progress bar; on success it stores the
 * question and answer in Constants.textToDisplay and opens the result screen. State is shared with
 * other screens through Constants fields (photo file, picked URI, request count, pending premium
 * question) and PreferenceHelper keys. onResume picks up a question left pending by the premium
 * screen and registers back handling.
 */
package com.example.homework.ui.crop

import ai.pic.solve.answer.photo.math.mcq.homework.R
import ai.pic.solve.answer.photo.math.mcq.homework.databinding.FragmentImageCropBinding
import ai.pic.solve.answer.photo.math.mcq.homework.databinding.ShowOcrResponseDialogLayoutBinding
import ai.pic.solve.answer.photo.math.mcq.homework.databinding.ShowRemainingAttemptsLayoutBinding
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.example.homework.data.AnswerResponse.AnswerResponse
import com.example.homework.data.TextToDisplay
import com.example.homework.database.HistoryDao
import com.example.homework.ui.home.viewmodel.CameraViewModel
import com.example.homework.utils.Constants
import com.example.homework.utils.PreferenceHelper
import com.example.homework.utils.SharedPref
import com.example.homework.utils.applyImage
import com.example.homework.utils.applyImageCrop
import com.example.homework.utils.getRemoteConfig
import com.example.homework.utils.hideBlocking
import com.example.homework.utils.hideKeyboard
import com.example.homework.utils.isNetworkAvailable
import com.example.homework.utils.listen
import com.example.homework.utils.routeTo
import com.example.homework.utils.showBlocking
import com.example.homework.utils.showToast
import com.example.homework.utils.tryCatch
import com.example.homework.utils.unblockViews
import com.example.homework.utils.value
import com.example.homework.utils.network.Resource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.isseiaoki.simplecropview.callback.CropCallback
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject

@AndroidEntryPoint
class ImageCropFragment : Hilt_ImageCropFragment() {
    /**
     * Set in onAttach and used by init to read the stored API key, so it is non-null from attach
     * onward.
     */
    private var mContext: Context? = null

    /**
     * Text last sent to getAnswer; on SUCCESS it is paired with the answer in TextToDisplay.
     */
    private var question: String = ""
    private var uri: Uri? = null
    /**
     * Read once in init from "IsPremiumKey"; the attempts branch in showOcrResponseDialog and the
     * pending-question check in onResume use this copy.
     */
    private var getPremiumValue = false
    private val viewModel: CameraViewModel by viewModels()
    /**
     * Assigned only in the SUCCESS branch of the answer observer.
     */
    private lateinit var answerResponse: AnswerResponse

    @Inject
    lateinit var historyDao: HistoryDao

    @Inject
    lateinit var preferenceHelper: PreferenceHelper
    /**
     * Created in onCreateView, before any crop can reach getOcrResponse.
     */
    private lateinit var recognizer: TextRecognizer

    /**
     * Null until onCreateView inflates it.
     */
    internal var binding: FragmentImageCropBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentImageCropBinding.inflate(layoutInflater)
        recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

        // init loads the premium flag and request count before any listener or dialog can read
        // them.
        init()
        setupArgument()
        setupListeners()
        setupAnswerResponseObserver()
        return binding?.root!!
    }

    private fun init() {
        getPremiumValue = preferenceHelper.getBoolean("IsPremiumKey", false)
        // The saved request count feeds the free-attempts check and the SUCCESS increment.
        Constants.TRAIL_HITS_VALUE = preferenceHelper.getInt("trailHits", 0)
        unblockViews(requireActivity())
        // Remote config is fetched only when no API key has been stored yet.
        if (SharedPref.getApiKey(mContext!!).isEmpty()) getRemoteConfig(this@ImageCropFragment)
    }

    /**
     * The callback is bound to viewLifecycleOwner, so it is removed with the view; back is ignored
     * with a toast while the progress bar shows a crop, OCR or answer request in flight.
     */
    private fun onBackPress() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    if (binding?.progressBar!!.visibility != View.VISIBLE) {

                        findNavController().popBackStack()
                    } else {
                        showToast("please wait")
                    }

                }
            },
        )
    }

    /**
     * Passes rotation 0, so the cropped bitmap is read as it stands. Success always opens the
     * dialog: with text it is prefilled and hinted "type here"; with no text it is empty and
     * hinted to try again. Failure only toasts.
     */
    private fun getOcrResponse(croppedImage: Bitmap) {
        try {
            val image = InputImage.fromBitmap(croppedImage, 0)
            recognizer.process(image).addOnSuccessListener { visionText ->
                tryCatch({
                    // Wrapped so a listener firing after the view is gone does not crash on the
                    // null binding.
                    binding?.progressBar!!.hideBlocking(requireActivity())
                }, {})
                if (!visionText.text.isEmpty()) {
                    showOcrResponseDialog(visionText.text.trim(),getString(R.string.type_here))
                } else {
                    showOcrResponseDialog(visionText.text.trim(),getString(R.string.no_text_detected_try_again))

                }
            }.addOnFailureListener { e ->
                showToast(getString(R.string.no_text_detected_try_again))
                tryCatch({
                    binding?.progressBar!!.hideBlocking(requireActivity())
                }, {})
            }
        } catch (e: IOException) {
            // These catches cover exceptions thrown synchronously by fromBitmap or process;
            // asynchronous failures arrive in the failure listener instead.
            e.printStackTrace()
            binding?.progressBar!!.hideBlocking(requireActivity())
            showToast(getString(R.string.no_text_detected_try_again))
        } catch (e: Exception) {
            e.printStackTrace()
            binding?.progressBar!!.hideBlocking(requireActivity())
            showToast(getString(R.string.no_text_detected_try_again))
        }
    }

    private fun setupListeners() {
        binding?.textViewDone?.listen {
            try {
                // The progress bar shown here is cleared by onError, by either recognition
                // listener, or by the catch below.
                binding?.progressBar?.showBlocking(requireActivity())
                binding?.cropImageView?.cropAsync(object : CropCallback {
                    override fun onSuccess(cropped: Bitmap) {
                        getOcrResponse(cropped)
                    }
                    override fun onError(e: Throwable) {
                        binding?.progressBar?.hideBlocking(requireActivity())
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
                binding?.progressBar?.hideBlocking(requireActivity())
            }
        }

        // Retake follows the same rule as back: leave only when nothing is in progress.
        binding?.textViewRetake?.listen {
            if (binding?.progressBar?.isVisible == false) {
                findNavController().popBackStack()
            } else {
                showToast("pleasse wait")
            }
        }

    }

    /**
     * Prefers Constants.PHOTO_FILE; otherwise uses Constants.URI if it was set, and leaves the
     * screen with a toast when neither is available. Any exception, including an unreadable file,
     * also toasts its message and pops back.
     */
    private fun setupArgument() {
        try {
            val photoFile = Constants.PHOTO_FILE
            if (photoFile != null) {
                uri = Uri.parse("file:///" + photoFile.path)
                // Throws if the photo file cannot be opened
                requireContext().contentResolver.openInputStream(uri!!)?.close()
                binding?.cropImageView!!.applyImageCrop(requireContext(), uri!!)
            } else {
                // Constants.URI is read only when IS_URI_INITIALIZED reports it set; with no file
                // path for it in the media store the picked URI itself is loaded.
                if(Constants.IS_URI_INITIALIZED) {
                    // getRealPathFromUri gives the media store file path when it has one, turned
                    // into a file URI; a null result keeps the picked URI unchanged.
                    uri = getRealPathFromUri(Constants.URI)?.let { Uri.parse("file:///$it") } ?: Constants.URI
                    uri?.toString()?.let {
                        binding?.cropImageView!!.applyImage(requireContext(), it)
                    }
                }
                else{
                    showToast("Something went wrong. Try again.")
                    findNavController().popBackStack()
                }
            }
        }
        catch (e:Exception) {
            showToast(e.message.toString())
            findNavController().popBackStack()

        }
    }


    private fun setupAnswerResponseObserver() {
        // Called again for each question asked, so the earlier observer goes first.
        viewModel.answerResponse.removeObservers(viewLifecycleOwner)
        viewModel.answerResponse.observe(viewLifecycleOwner) {
            when (it.status) {
                // The saved count becomes the in-memory value plus one, e.g. 2 stored gives 3,
                // while Constants.TRAIL_HITS_VALUE itself stays 2 until init reloads it.
                Resource.Status.SUCCESS -> {
                    preferenceHelper.putInt("trailHits",Constants.TRAIL_HITS_VALUE+1)
                    // Assumes a SUCCESS resource always carries data.
                    answerResponse = it.data!!
                    Constants.textToDisplay = TextToDisplay(question, answerResponse)
                    binding?.progressBar!!.hideBlocking(requireActivity())
                    // The action starts from imageCropFragment, so navigating only while it is
                    // current avoids firing it from another screen.
                    if (findNavController().currentDestination?.id == R.id.imageCropFragment
                    ) {
                        routeTo(R.id.action_imageCropFragment_to_resultFragment)
                    }
                }

                // The message depends on connectivity at the time the error arrives.
                Resource.Status.ERROR ->{
                    if(isNetworkAvailable(requireContext()))
                        showToast(getString(R.string.something_went_wrong_try_again))
                    else
                        showToast("Check your internet connection.")
                    binding?.progressBar!!.hideBlocking(requireActivity())
                }
                // Also reached when the dialogs mark the held value LOADING before re-observing.
                Resource.Status.LOADING -> {
                    binding?.progressBar!!.showBlocking(requireActivity())
                }
                else -> {}
            }
        }
    }

    /**
     * Three branches: a user not flagged premium with fewer than 5 saved requests goes to the
     * remaining-attempts dialog; Constants.IS_PREMIUM sends the question directly; anyone else is
     * sent to the premium screen. E.g. count 5 with both flags false takes the third branch, and
     * so does getPremiumValue true with Constants.IS_PREMIUM false.
     */
    private fun showOcrResponseDialog(ocrText: String,hint:String) {
        tryCatch({
            val dialog = Dialog(requireContext())
            // Inflated on first access, at setContentView below.
            val dialogBinding by lazy {
                ShowOcrResponseDialogLayoutBinding.inflate(
                    layoutInflater
                )
            }
            dialog.setCancelable(true)
            dialog.setContentView(dialogBinding.root)
            dialogBinding.editText.setHint(hint)
            dialogBinding.editText.value(ocrText)
            dialogBinding.buttonGetAnswer.setOnClickListener {
                if (Constants.TRAIL_HITS_VALUE < 5  && !getPremiumValue) {

                    // Text made only of spaces counts as empty and is refused.
                    if(dialogBinding.editText.text.isNotEmpty() && dialogBinding.editText.text.toString().trim().isNotBlank())
                    {
                        val sawal = dialogBinding.editText.text.toString()
                        dialog.dismiss()
                        showRemainingAttemptsDialog(sawal)
                    }
                    else{
                        showToast(getString(R.string.please_type_something))
                    }

                }
                else if(Constants.IS_PREMIUM)
                {
                    if(dialogBinding.editText.text.isNotEmpty() && dialogBinding.editText.text.toString().trim().isNotBlank())
                    {
                        question = dialogBinding.editText.text.toString()
                        viewModel.getAnswer(question)
                        // A new observer is handed the value held at that moment; setting its
                        // status to LOADING first keeps an earlier SUCCESS or ERROR from being
                        // replayed to it.
                        viewModel.answerResponse.value?.status= Resource.Status.LOADING
                        setupAnswerResponseObserver()
                        dialog.dismiss()
                    }
                    else{
                        showToast(getString(R.string.please_type_something))
                    }

                }
                else {
                    // Out of free attempts and not premium: the premium screen opens only when a
                    // network is available, and the dialog stays open otherwise.
                    if(isNetworkAvailable(requireContext())) {
                        hideKeyboard()
                        if (findNavController().currentDestination?.id == R.id.imageCropFragment
                        ) {
                            routeTo(R.id.action_imageCropFragment_to_premiumFragment)
                        }
                        dialog.dismiss()
                    }
                    else{
                        showToast("Check your internet connection.")
                    }
                }

            }
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }, {})
    }

    /**
     * Shows how many of the 5 free requests remain, e.g. 3 used shows 2, then either asks now or
     * parks the question for the premium screen.
     */
    private fun showRemainingAttemptsDialog(sawal:String){
        // Skips the dialog when the fragment is no longer attached to an activity.
        if (activity != null) {
            val dialog = Dialog(requireContext())
            val dialogBinding by lazy {
                ShowRemainingAttemptsLayoutBinding.inflate(
                    layoutInflater
                )
            }
            dialog.setCancelable(true)
            // Five free attempts in total
            dialogBinding.textViewTitleRemaining.value(5 - Constants.TRAIL_HITS_VALUE)
            dialogBinding.textViewSubRemaining.value(5 - Constants.TRAIL_HITS_VALUE)
            dialog.setContentView(dialogBinding.root)
            dialogBinding.buttonPremium.setOnClickListener {
                if(isNetworkAvailable(requireContext())) {
                    // onResume reads these flags when the user returns from the premium screen.
                    Constants.NAVIGATE_TO_PREMIUM = true
                    Constants.NAVIGATE_TO_PREMIUM_QUESTION = sawal
                    routeTo(R.id.action_imageCropFragment_to_premiumFragment)
                    dialog.dismiss()
                }
                else{
                    showToast("Check your internet connection.")
                }
            }
            // Sends the question the same way as the premium branch of showOcrResponseDialog.
            dialogBinding.buttonContinue.setOnClickListener {
                question = sawal
                viewModel.getAnswer(question)
                viewModel.answerResponse.value?.status= Resource.Status.LOADING
                setupAnswerResponseObserver()
                dialog.dismiss()
            }
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
    }

    /**
     * Reads the MediaStore DATA column of the first row; returns null when the query gives no
     * cursor or no rows, and getColumnIndexOrThrow throws when the column is absent, which
     * setupArgument's catch handles.
     */
    private fun getRealPathFromUri(data: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = requireContext().contentResolver.query(data, projection, null, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val path = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]))
                cursor.close()
                return path
            }
            cursor.close()
        }

        return null
    }


    /**
     * A question parked by the premium button is asked directly when getPremiumValue is true,
     * otherwise the attempts dialog is shown again; the flags are cleared in both cases so this
     * happens once per return.
     */
    override fun onResume() {
        onBackPress()
        if(Constants.NAVIGATE_TO_PREMIUM && getPremiumValue) {
            question = Constants.NAVIGATE_TO_PREMIUM_QUESTION
            viewModel.getAnswer(Constants.NAVIGATE_TO_PREMIUM_QUESTION)
            Constants.NAVIGATE_TO_PREMIUM = false
            Constants.NAVIGATE_TO_PREMIUM_QUESTION =""

        }
        else  if(Constants.NAVIGATE_TO_PREMIUM) {
             showRemainingAttemptsDialog(Constants.NAVIGATE_TO_PREMIUM_QUESTION)
            Constants.NAVIGATE_TO_PREMIUM = false
            Constants.NAVIGATE_TO_PREMIUM_QUESTION =""
        }
        super.onResume()
    }
}
