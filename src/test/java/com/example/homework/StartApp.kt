package com.example.homework

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.io.File
import java.util.Properties
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.completions.CompletionsServer
import stubs.keystore.AndroidKeyStoreStandIn

/**
 * The start: runs the app in Robolectric, prints what the screen shows and takes commands from
 * standard input: tap ID, type ID TEXT, pick FILE (answers the gallery), back (to a showing dialog
 * first), wait, show, quit; it also prints each activity the app starts (share, links, the gallery).
 * The API key comes from the remote-config file; the completions stand-in is started with it.
 */
@RunWith(AppTestRunner::class)
class StartApp {
    @Test
    fun run() {
        AndroidKeyStoreStandIn.register()
        // The remote.config property takes precedence; without it, the file in the working
        // directory is read.
        val config = File(System.getProperty("remote.config") ?: "remote-config.properties")
        // The server gets the key from the same file the app reads, so the two agree.
        val key = Properties().apply { config.reader().use { load(it) } }.getProperty("api_key")
        System.setProperty("completions.base.url", CompletionsServer(key).start(0))
        // The property is rewritten as an absolute path so the app finds the same file.
        System.setProperty("remote.config", config.absolutePath)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        Robolectric.setupContentProvider(Gallery::class.java, "gallery")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splash = activity.findViewById<View>(ai.pic.solve.answer.photo.math.mcq.homework.R.id.splash)
        // The same splash kick as AppTest.finishSplash; it is skipped when the layout has no
        // splash view.
        splash?.let { (it as com.airbnb.lottie.LottieAnimationView).drawable.setVisible(true, false) }
        settle(3000)
        show(activity)
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            // The limit of 3 keeps spaces in typed text: "type editText What is 2 + 2" splits into
            // type, editText and "What is 2 + 2".
            val words = (input.readLine() ?: break).trim().split(" ", limit = 3)
            when (words[0]) {
                "quit" -> break
                "tap" -> find(activity, words[1])?.performClick()
                "type" -> (find(activity, words[1]) as? EditText)?.setText(words.getOrElse(2) { "" })
                // As on a device, a showing dialog gets the back press first.
                "back" -> dialog()?.onBackPressed() ?: activity.onBackPressedDispatcher.onBackPressed()
                "pick" -> started?.let {
                    val uri = Uri.parse("content://gallery" + File(words[1]).absolutePath)
                    // Answers the pending request with RESULT_OK and the URI as its data, as a
                    // picker would; when nothing was started, pick does nothing.
                    shadowOf(activity).receiveResult(it.intent, Activity.RESULT_OK, Intent().setData(uri))
                    // Cleared so that a second pick without a new request does nothing.
                    started = null
                }
                "wait", "show" -> {}
                else -> println("commands: tap ID | type ID TEXT | pick FILE | back | wait | show | quit")
            }
            // wait gives the looper 3 s, and every other command gives it 500 ms.
            settle(if (words[0] == "wait") 3000 else 500)
            show(activity)
            // Ends the session once the app closes itself, for example through the exit dialog's
            // yes.
            if (activity.isFinishing) break
        }
    }

    /** The latest activity the app started (the gallery request that `pick` answers). */
    private var started: ShadowActivity.IntentForResult? = null

    /**
     * Null when no dialog has been shown or the latest one has been dismissed.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun settle(millis: Long) {
        // The looper advances in 100 ms steps, each with 20 ms of real sleep for background
        // threads; 3000 gives 30 steps, about 0.6 s of real time.
        repeat((millis / 100).toInt()) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /**
     * The activity comes first and the showing dialog second, so last() is the topmost window.
     */
    private fun roots(activity: Activity): List<View> =
        listOfNotNull(activity.window.decorView, dialog()?.window?.decorView)

    private fun find(activity: Activity, name: String): View? {
        val id = activity.resources.getIdentifier(name, "id", activity.packageName)
        // The search starts from the dialog, so an ID present in both windows resolves to the
        // dialog's view.
        return roots(activity).reversed().firstNotNullOfOrNull { it.findViewById(id) }
    }

    private fun show(activity: Activity) {
        println("---- screen ----")
        roots(activity).forEach { print(it, "") }
        // Only the latest toast is printed, and the reset keeps it from printing again on the next
        // show.
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        ShadowToast.reset()
        // What the app started outside itself, as the host shows it: the chooser's shared text, else action and data.
        while (true) {
            // Drains the queue of started activities and prints each one; the last one drained
            // becomes started.
            val next = shadowOf(activity).nextStartedActivityForResult ?: break
            // A chooser wraps the share intent in EXTRA_INTENT, and that inner intent's EXTRA_TEXT
            // is what was shared.
            val shared = next.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.getStringExtra(Intent.EXTRA_TEXT)
            println("started: ${next.intent.action} ${shared ?: next.intent.dataString ?: ""}".trimEnd())
            started = next
        }
        // Robolectric draws real pixels only in its native graphics mode (x86_64 here).
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") roots(activity).last().let { root ->
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            // Draws the topmost root into a bitmap of its laid-out size.
            root.draw(Canvas(bitmap))
            // The file is overwritten on every show, and the target directory has to exist
            // already.
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: target/screen.png")
        }
    }

    private fun print(view: View, indent: String) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // A view with no id, or with an id that has no resource entry, prints as -.
        val name = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // An empty TextView shows its hint, marked (hint); a view that is not a TextView has no
        // text.
        val text = (view as? TextView)?.let { (it.text?.toString() ?: "").ifEmpty { it.hint?.let { h -> "(hint) $h" } } }
        // A view with neither a name nor text is not printed, but its children still are.
        if (name != null || !text.isNullOrEmpty()) println("$indent${name ?: "-"} [${view.javaClass.simpleName}] ${text ?: ""}".trimEnd())
        // Each level of the tree indents by two more spaces.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
