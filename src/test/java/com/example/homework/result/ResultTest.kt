/*
 * Checks the result screen. A question asked through the keyboard dialog shows its short answer
 * and explanation, an edited question is answered and saved beside the first, and the answer can
 * be shared. A wrong key or no network leaves the user on the camera screen with a toast. The last
 * test skips the network by setting Constants.textToDisplay and navigating straight to the result
 * screen. await() polls instead of blocking, and answered() combines asking with waiting for a
 * filled-in answer.
 */
package com.example.homework.result

import ai.pic.solve.answer.photo.math.mcq.homework.R
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.example.homework.AppTest
import com.example.homework.AppTestRunner
import com.example.homework.MainActivity
import com.example.homework.data.AnswerResponse.AnswerResponse
import com.example.homework.data.AnswerResponse.Choice
import com.example.homework.data.AnswerResponse.Message
import com.example.homework.data.AnswerResponse.Usage
import com.example.homework.data.TextToDisplay
import com.example.homework.ui.result.ResultFragment
import com.example.homework.utils.Constants
import java.io.File
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class ResultTest : AppTest() {
    /** Types [question] into the dialog that [opener] shows and continues past the remaining-attempts dialog. */
    private fun MainActivity.ask(question: String, opener: Int = R.id.tvKeyboard) {
        tap(opener)
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.editText)!!.setText(question)
            findViewById<View>(R.id.buttonGetAnswer)!!.performClick()
        }
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonContinue)!!.performClick()
    }

    private fun await(done: () -> Boolean) {
        var tries = 0
        // At most 150 sleeps of 100 ms, about 15 s, with idle() between them so main-thread
        // results land; on timeout it returns quietly and the next assertion fails.
        while (!done() && tries++ < 150) {
            Thread.sleep(100)
            idle()
        }
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun MainActivity.answered(question: String) = apply {
        ask(question)
        // The answer text is awaited as well as the destination, so tests read a filled-in answer.
        await { destination() == R.id.resultFragment && text(R.id.editTextExactAnswer).isNotEmpty() }
    }

    @Test
    fun questionGetsShortAnswerAndExplanation() {
        val activity = openCamera().answered("What is 12 + 30?")
        assertEquals("What is 12 + 30?", activity.text(R.id.editTextQuestion))
        assertEquals("42", activity.text(R.id.editTextExactAnswer))
        assertEquals("Working out 12 + 30 step by step: 12 + 30 = 42. So 12 + 30 = 42.", activity.text(R.id.editTextDetailAnswer))
    }

    @Test
    fun editedQuestionShowsNewAnswerAndBothAreSaved() {
        val activity = openCamera().answered("What is 12 + 30?")
        // Re-asks through the edit button's dialog; the destination is already the result screen,
        // so the new answer "20" is what is awaited.
        activity.ask("What is (2 + 3) * 4?", R.id.imageViewEditQuestion)
        await { activity.text(R.id.editTextExactAnswer) == "20" }
        assertEquals("What is (2 + 3) * 4?", activity.text(R.id.editTextQuestion))
        assertEquals("20", activity.text(R.id.editTextExactAnswer))

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val dao = (host.childFragmentManager.fragments.first() as ResultFragment).historyDao
        // Room queries can't run on the main thread, which is the test's, so each read goes to a
        // new single-thread executor and get() waits for it; sorting removes any dependence on
        // order.
        val rows = { Executors.newSingleThreadExecutor().submit<List<String>> {
            dao.getAllHistoryWithoutLiveData()!!.map { "${it!!.question} = ${it.exactQuestion}" }.sorted()
        }.get() }
        await { rows().size == 2 }
        // exactQuestion holds each short answer: 20 and 42.
        assertEquals(listOf("What is (2 + 3) * 4? = 20", "What is 12 + 30? = 42"), rows())
    }

    @Test
    fun shareSendsAnswerThroughChooser() {
        val activity = openCamera().answered("What is 12 + 30?")
        activity.tap(R.id.imageViewShare)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the send intent as EXTRA_INTENT; only the short answer goes out as
        // text.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("42", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun otherKeyFailsWithToast() {
        // The config file is written and its path set before openCamera, so it is in place when
        // the app starts.
        val config = File.createTempFile("remote-config", ".properties").apply { writeText("api_key=wrong\n") }
        System.setProperty("remote.config", config.path)
        val activity = openCamera()
        activity.ask("What is 12 + 30?")
        await { ShadowToast.getTextOfLatestToast() != null }
        // A wrong key from the config surfaces only as the generic something-went-wrong toast.
        assertEquals(activity.getString(R.string.something_went_wrong_try_again), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.cameraFragment, activity.destination())
    }

    @Test
    fun offlineAsksForConnection() {
        val activity = openCamera()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Clearing the active network makes the app see no connection before the question is
        // asked.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        activity.ask("What is 12 + 30?")
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Check your internet connection.", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.cameraFragment, activity.destination())
    }

    @Test
    fun replyWithoutDetailShowsShortAnswerOnly() {
        val activity = openCamera()
        val reply = AnswerResponse(listOf(Choice("stop", 0, Message("Short answer: 7", "assistant"))), 0, "id", "m", "chat.completion", Usage(0, 0, 0))
        Constants.textToDisplay = TextToDisplay("What is 6 + 1?", reply)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Navigating by the camera-to-result action with the prepared reply skips the request.
        host.navController.navigate(R.id.action_cameraFragment_to_resultFragment)
        idle()
        assertEquals("7", activity.text(R.id.editTextExactAnswer))
        // The reply has no explanation part, so the detail field stays empty.
        assertEquals("", activity.text(R.id.editTextDetailAnswer))
    }
}
