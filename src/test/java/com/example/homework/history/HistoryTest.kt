/*
 * Checks the history list. Questions are either asked through the camera screen's keyboard dialog
 * or inserted through the DAO, and then the rows, short answers, deletion and empty text are
 * checked. The top-level helpers find the shown screen in the nav host, read and insert rows off
 * the main thread, and read each laid-out row. A DAO is taken from whichever screen is showing at
 * that moment, so callers must be on that screen when they ask for it.
 */
package com.example.homework.history

import ai.pic.solve.answer.photo.math.mcq.homework.R
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.homework.AppTest
import com.example.homework.AppTestRunner
import com.example.homework.MainActivity
import com.example.homework.waitFor
import com.example.homework.database.DbHistory
import com.example.homework.database.HistoryDao
import com.example.homework.ui.home.CameraFragment
import com.example.homework.ui.result.ResultFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The primary navigation fragment is the current destination's screen; the callers' casts fail the
 * test if navigation has not settled there.
 */
internal fun MainActivity.fragment(): Fragment =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

/** Room refuses the main thread, which is the test's. */
internal fun HistoryDao.rows() = runBlocking(Dispatchers.IO) { getAllHistoryWithoutLiveData()!!.map { it!!.question } }

/**
 * Inserts run in argument order, each with the same "42"; the delete test expects rows() to return
 * add("first", "second") in that order.
 */
internal fun HistoryDao.add(vararg questions: String) = runBlocking(Dispatchers.IO) { questions.forEach { insertHistory(DbHistory(it, "42")) } }

internal fun MainActivity.cameraDao() = (fragment() as CameraFragment).historyDao

/** (question, short answer) of each shown row, top first, once the list has [count] rows. */
internal fun MainActivity.historyRows(count: Int): List<Pair<String, String>> {
    val list = findViewById<RecyclerView>(R.id.rvHistory)!!
    // Waiting for the exact count avoids reading the list mid-update, such as still two children
    // just after one of two rows is deleted.
    waitFor { list.childCount == count }
    return (0 until count).map { list.getChildAt(it) }
        .map { it.findViewById<TextView>(R.id.editTextQuestion)!!.text.toString() to it.findViewById<TextView>(R.id.editTextExactAnswer)!!.text.toString() }
}

@RunWith(AppTestRunner::class)
class HistoryTest : AppTest() {
    /** Asks through the camera screen's keyboard dialog, waits for the saved answer and comes back. */
    private fun MainActivity.ask(question: String) {
        tap(R.id.tvKeyboard)
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.editText)!!.setText(question)
            findViewById<View>(R.id.buttonGetAnswer)!!.performClick()
        }
        // idle() runs the work the click queued, so getLatestDialog() returns the dialog that
        // follows it rather than the keyboard one.
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonContinue)!!.performClick()
        waitFor { destination() == R.id.resultFragment }
        val dao = (fragment() as ResultFragment).historyDao
        // Waiting for the save before going back keeps the next ask or the history list from
        // racing it.
        waitFor { question in dao.rows() }
        tap(R.id.tvBack)
    }

    /**
     * Reads the latest dialog right after the click, so the delete icon must open its confirmation
     * without a looper pass.
     */
    private fun MainActivity.deleteDialog(row: Int) = findViewById<RecyclerView>(R.id.rvHistory)!!.getChildAt(row)
        .findViewById<View>(R.id.imageViewDelete)!!.performClick().let { ShadowDialog.getLatestDialog() }

    @Test
    fun answersShowNewestFirstWithShortAnswer() {
        val activity = openCamera()
        activity.ask("What is 12 + 30?")
        activity.ask("What is 2 + 2?")
        activity.tap(R.id.tvHistory)
        assertEquals(listOf("What is 2 + 2?" to "4", "What is 12 + 30?" to "42"), activity.historyRows(2))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.textViewNotFound)!!.visibility)
    }

    @Test
    fun deleteRemovesRowFromListAndDatabaseCancelKeepsIt() {
        val activity = openCamera()
        val dao = activity.cameraDao()
        dao.add("first", "second")
        activity.tap(R.id.tvHistory)
        activity.historyRows(2)
        // Rows show newest first, so row 1 is "first"; cancel must close the dialog and keep both
        // rows stored.
        activity.deleteDialog(1).apply {
            assertTrue(findViewById<TextView>(R.id.sub_text_delete)!!.text.contains("Are you sure"))
            findViewById<View>(R.id.buttonCencel)!!.performClick()
            assertFalse(isShowing)
        }
        idle()
        assertEquals(listOf("first", "second"), dao.rows())
        // Deleting row 1 removes "first"; the list and the database are each polled, since neither
        // has to update before the other.
        activity.deleteDialog(1).findViewById<View>(R.id.buttonDelete)!!.performClick()
        assertEquals(listOf("second"), activity.historyRows(1).map { it.first })
        waitFor { dao.rows() == listOf("second") }
        // Reopening history shows that the removal reached the stored rows, not only the old
        // screen's list.
        activity.tap(R.id.tvBack)
        activity.tap(R.id.tvHistory)
        assertEquals(listOf("second"), activity.historyRows(1).map { it.first })
        activity.deleteDialog(0).findViewById<View>(R.id.buttonDelete)!!.performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.textViewNotFound)!!.visibility)
    }

    @Test
    fun emptyHistoryShowsNoHistoryText() {
        val activity = openCamera()
        activity.tap(R.id.tvHistory)
        val notFound = activity.findViewById<TextView>(R.id.textViewNotFound)!!
        // Polled, since the empty text need not be visible right after the tap.
        waitFor { notFound.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.no_history_found), notFound.text.toString())
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rvHistory)!!.childCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bannerAdContainer)!!.visibility)
    }
}
