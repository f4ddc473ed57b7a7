package com.example.homework

import ai.pic.solve.answer.photo.math.mcq.homework.R
import android.Manifest
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.airbnb.lottie.LottieAnimationView
import com.example.homework.utils.Constants
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.completions.CompletionsServer
import stubs.keystore.AndroidKeyStoreStandIn

/** Idles the main looper until the condition holds (work on other threads posts back to it), 30 s at most. */
fun waitFor(condition: () -> Boolean) {
    // Each of the 300 rounds advances the looper by 100 ms and sleeps 100 ms of real time so that
    // background threads can finish, which gives the 30 s ceiling.
    repeat(300) {
        if (condition()) return
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(100)
    }
    // The condition is checked once more after the last round, so a condition met during the final
    // idle still passes.
    assertTrue("timed out", condition())
}

/** What every app test needs: the keystore stand-in, the completions stand-in and a fresh start. */
abstract class AppTest {
    @Before
    fun prepareApp() {
        AndroidKeyStoreStandIn.register()
        // The server lives in the companion object, so it is started once per JVM and its URL is
        // published before Constants is first read.
        startServer()
        val config = File.createTempFile("remote-config", ".properties")
        config.writeText("api_key=$KEY\n")
        System.setProperty("remote.config", config.path)
        // Only single tests set these properties, and clearing them means each test starts with no
        // picture for the camera to capture and with ads filling.
        System.clearProperty("camera.image")
        System.clearProperty("ads.fill")
        // Constants is an object, so without this reset its fields would keep values set by an
        // earlier test in the same process.
        Constants.IS_PREMIUM = false
        Constants.TRAIL_HITS_VALUE = 0
        Constants.RESTORED_VALUE = 0
        Constants.textToDisplay = null
        Constants.PHOTO_FILE = null
        Constants.NAVIGATE_TO_PREMIUM = false
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * setup() takes the activity through create, start and resume, and idle() then runs the work
     * those steps posted.
     */
    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /** Plays the splash animation to its end (the window of a Robolectric activity never turns visible). */
    fun MainActivity.finishSplash() {
        // Setting the drawable visible by hand stands in for the window that never shows; the 3 s
        // of looper time carry the animation to its end and run the navigation that follows.
        findViewById<LottieAnimationView>(R.id.splash)!!.drawable.setVisible(true, false)
        idle(Duration.ofSeconds(3))
    }

    /** Launches the app and walks from the splash through onboarding and the start screen to the camera. */
    fun openCamera(): MainActivity = launch().apply {
        // The first two taps pass the onboarding pages and the third leaves the start screen for
        // the camera, the path StartTest checks step by step.
        finishSplash()
        tap(R.id.buttonContinue)
        tap(R.id.buttonContinue)
        tap(R.id.buttonContinue)
    }

    /** A PNG of black text on white, drawn with the app's own font, for the camera, gallery and OCR. */
    fun textImage(text: String): File {
        val font = Font.createFont(Font.TRUETYPE_FONT, File("src/main/res/font/inter.ttf")).deriveFont(40f)
        // The width grows by 24 px per character plus a 20 px margin on each side; the 16
        // characters of "What is 12 + 30?" give 424 x 120.
        val image = BufferedImage(40 + 24 * text.length, 120, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE
            fillRect(0, 0, image.width, image.height)
            color = Color.BLACK
            setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
            this.font = font
            // With the baseline at y 75, the 40 pt text sits inside the 120 px height.
            drawString(text, 20, 75)
            dispose()
        }
        // The file stays in the temp directory so that camera.image or a gallery URI can point at
        // it.
        return File.createTempFile("question", ".png").also { ImageIO.write(image, "png", it) }
    }

    /**
     * Null while the NavController has no current destination; callers compare the result with ids
     * from the nav graph.
     */
    fun MainActivity.destination(): Int? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination?.id

    fun MainActivity.tap(id: Int) {
        // performClick runs the listener at once, and idle then lets navigation and any posted
        // work settle.
        findViewById<View>(id)!!.performClick()
        idle()
    }

    /**
     * Advances the main looper's clock by the given time and runs the tasks that fall due in it;
     * the default is 500 ms.
     */
    fun idle(time: Duration = Duration.ofMillis(500)) = ShadowLooper.idleMainLooper(time.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)

    companion object {
        const val KEY = "test-key"
        private var server: CompletionsServer? = null

        // start(0) binds a free port and returns the base URL, which is published as
        // completions.base.url.
        fun startServer() {
            // On a free port; set before Constants, which reads the endpoint once, is first touched.
            if (server == null) server = CompletionsServer(KEY).also { System.setProperty("completions.base.url", it.start(0)) }
        }
    }
}
