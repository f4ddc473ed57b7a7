/*
 * Covers what follows the crop screen: recognising a drawn question into the question dialog,
 * empty and blank input, and the free-attempts rule kept in the trailHits preference, which
 * premium bypasses. questionDialog captures a textImage through camera.image, taps Done and waits
 * for the dialog with Get Answer. getAnswer clicks that button and returns the attempts dialog if
 * one shows, or null otherwise. continueTo42 continues from the attempts dialog and waits for 42
 * on the result screen, and each success adds one to trailHits.
 */
package com.example.homework.crop

import ai.pic.solve.answer.photo.math.mcq.homework.R
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.example.homework.AppTest
import com.example.homework.AppTestRunner
import com.example.homework.MainActivity
import com.example.homework.waitFor
import com.example.homework.history.cameraDao
import com.example.homework.history.rows
import com.example.homework.utils.Constants
import com.example.homework.utils.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class CropTest : AppTest() {
    /**
     * A getter, so every read wraps the current application afresh.
     */
    private val prefs get() = PreferenceHelper(RuntimeEnvironment.getApplication())

    private fun latestDialogWith(id: Int): Dialog? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(id) != null }

    /** Captures the picture with the camera, crops it with Done and returns the activity and the question dialog. */
    private fun questionDialog(text: String, activity: MainActivity = openCamera()): Pair<MainActivity, Dialog> {
        System.setProperty("camera.image", textImage(text).path)
        activity.tap(R.id.camera_capture_button)
        assertEquals(R.id.imageCropFragment, activity.destination())
        activity.tap(R.id.textViewDone)
        var dialog: Dialog? = null
        // The dialog appears only once recognition is done, so the looper is idled until it shows.
        waitFor { latestDialogWith(R.id.buttonGetAnswer)?.also { dialog = it } != null }
        return activity to dialog!!
    }

    private fun Dialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun Dialog.getAnswer(): Dialog? {
        findViewById<View>(R.id.buttonGetAnswer)!!.performClick()
        idle()
        return latestDialogWith(R.id.buttonContinue)
    }

    private fun MainActivity.continueTo42(attempts: Dialog) {
        attempts.findViewById<View>(R.id.buttonContinue)!!.performClick()
        waitFor { destination() == R.id.resultFragment }
        // The destination is checked first and the text second, because the answer fills in after
        // the screen opens.
        waitFor { findViewById<TextView>(R.id.editTextExactAnswer)?.text?.contains("42") == true }
    }

    @Test
    fun printedQuestionIsRecognised() {
        val dialog = questionDialog(QUESTION).second
        // The drawn text is read back exactly.
        assertEquals(QUESTION, dialog.text(R.id.editText))
        assertEquals(string(R.string.type_here), dialog.findViewById<EditText>(R.id.editText)!!.hint)
    }

    @Test
    fun pictureWithoutTextGivesEmptyDialogWithHint() {
        val dialog = questionDialog("").second
        // A picture without text gives an empty field with the no-text hint in place of type_here.
        assertEquals("", dialog.text(R.id.editText))
        assertEquals(string(R.string.no_text_detected_try_again), dialog.findViewById<EditText>(R.id.editText)!!.hint)
    }

    @Test
    fun blankQuestionAsksToTypeSomething() {
        val dialog = questionDialog(QUESTION).second
        dialog.findViewById<EditText>(R.id.editText)!!.setText("  \n ")
        dialog.getAnswer()
        assertEquals(string(R.string.please_type_something), ShadowToast.getTextOfLatestToast())
        // The question dialog stays open for another try.
        assertTrue(dialog.isShowing)
    }

    @Test
    fun freshInstallHasFiveAttemptsAndContinueAnswers() {
        val (activity, dialog) = questionDialog(QUESTION)
        val attempts = dialog.getAnswer()!!
        // 0 stored uses show 5 - 0 = 5 remaining in both the title and the subtitle.
        assertEquals("5", attempts.text(R.id.textViewTitleRemaining))
        assertEquals("5", attempts.text(R.id.textViewSubRemaining))
        activity.continueTo42(attempts)
        // One success raises the stored count from 0 to 1.
        assertEquals(1, prefs.getInt("trailHits", 0))
        // Back from the answer leaves the crop screen behind: no second answer, no second attempt spent.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.destination() == R.id.cameraFragment }
        idle()
        assertEquals(R.id.cameraFragment, activity.destination())
        assertEquals(1, prefs.getInt("trailHits", 0))
        // There is exactly one history row, so the question was saved once.
        assertEquals(listOf(QUESTION), activity.cameraDao().rows())
    }

    @Test
    fun afterFiveAnswersGetAnswerOpensPremium() {
        prefs.putInt("trailHits", 5)
        val (activity, dialog) = questionDialog(QUESTION)
        // With 5 uses stored, no attempts dialog shows and Get Answer goes straight to premium.
        assertEquals(null, dialog.getAnswer())
        assertEquals(R.id.premiumFragment, activity.destination())
    }

    @Test
    fun attemptsRuleBranches() {
        // Free: the attempts left are 5 minus the stored count; a success stores one more.
        prefs.putInt("trailHits", 3)
        var (activity, dialog) = questionDialog(QUESTION)
        var attempts = dialog.getAnswer()!!
        // 3 stored uses leave 5 - 3 = 2.
        assertEquals("2", attempts.text(R.id.textViewTitleRemaining))
        assertEquals("2", attempts.text(R.id.textViewSubRemaining))
        // Premium from the attempts dialog, then back unpaid: the dialog shows again.
        attempts.findViewById<View>(R.id.buttonPremium)!!.performClick()
        idle()
        assertEquals(R.id.premiumFragment, activity.destination())
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.imageCropFragment, activity.destination())
        // The attempts dialog is looked up again after the return from premium.
        attempts = latestDialogWith(R.id.buttonContinue)!!
        assertEquals("2", attempts.text(R.id.textViewSubRemaining))
        activity.continueTo42(attempts)
        // Continuing spends one attempt, so the count goes from 3 to 4.
        assertEquals(4, prefs.getInt("trailHits", 0))

        // Premium, with the free attempts used up: after a restart the question is asked at once.
        prefs.putInt("trailHits", 5)
        // The count is set to the limit first, so only premium can let the question through.
        Constants.IS_PREMIUM = true
        // Onboarding is already done, so after the splash a single continue tap leaves the start
        // screen for the camera.
        activity = launch().apply { finishSplash(); tap(R.id.buttonContinue) }
        dialog = questionDialog(QUESTION, activity).second
        // Premium skips the attempts dialog even with 5 uses stored and goes on to the answer.
        assertEquals(null, dialog.getAnswer())
        waitFor { activity.destination() == R.id.resultFragment }
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    companion object {
        const val QUESTION = "What is 12 + 30?"
    }
}
