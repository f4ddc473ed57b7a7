/*
 * Exercises the camera screen: the preview, capture and gallery paths into crop, the
 * typed-question dialog, the history and premium links, restore, flash, permission denial and the
 * back dialogs. Each test starts from openCamera. The helpers tap inside the latest dialog and
 * compare the crop view's image size with the source PNG. The camera.image property and the
 * Gallery provider stand in for the hardware and the system picker, and the asserts read toasts
 * and navigation destinations.
 */
package com.example.homework.camera

import ai.pic.solve.answer.photo.math.mcq.homework.R
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.view.PreviewView
import com.example.homework.AppTest
import com.example.homework.AppTestRunner
import com.example.homework.Gallery
import com.example.homework.MainActivity
import com.example.homework.waitFor
import com.example.homework.utils.Constants
import com.example.homework.utils.PreferenceHelper
import com.isseiaoki.simplecropview.CropImageView
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class CameraTest : AppTest() {

    private fun MainActivity.assertCropShows(image: File) {
        assertEquals(R.id.imageCropFragment, destination())
        // The drawable's intrinsic size has to match the PNG's pixel size, for example 424 x 120
        // for the test question.
        val bitmap = findViewById<CropImageView>(R.id.cropImageView)!!.drawable
        val source = ImageIO.read(image)
        assertEquals(source.width, bitmap.intrinsicWidth)
        assertEquals(source.height, bitmap.intrinsicHeight)
    }

    /**
     * Fails when no dialog has been shown or the latest one has been dismissed.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()!!.also { assertTrue(it.isShowing) }

    private fun Dialog.tap(id: Int) {
        // The same tap as on the activity, but the view is looked up in the dialog's window.
        findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun MainActivity.ask(question: String) {
        tap(R.id.tvKeyboard)
        // Each dialog() call fetches the latest dialog again, so the text and the click both reach
        // the dialog that tvKeyboard opened.
        dialog().findViewById<EditText>(R.id.editText)!!.setText(question)
        dialog().tap(R.id.buttonGetAnswer)
    }

    @Test
    fun grantedCameraShowsItsPreview() {
        val activity = openCamera()
        assertEquals(R.id.cameraFragment, activity.destination())
        assertNotNull(activity.findViewById<PreviewView>(R.id.viewFinder)!!.preview)
    }

    /** With no picture to take the capture fails with camera_failed_to_open; with one it opens crop. */
    @Test
    fun captureOpensCropWithThePicture() {
        val activity = openCamera()
        // prepareApp cleared camera.image, so this first capture has no picture to take.
        activity.tap(R.id.camera_capture_button)
        assertEquals(activity.getString(R.string.camera_failed_to_open), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.cameraFragment, activity.destination())
        val image = textImage("What is 12 + 30?")
        // Capture reads its picture from the file this property names.
        System.setProperty("camera.image", image.path)
        try {
            activity.tap(R.id.camera_capture_button)
            activity.assertCropShows(image)
        } finally {
            System.clearProperty("camera.image")
        }
    }

    @Test
    fun galleryPickOpensCropWithTheImage() {
        Robolectric.setupContentProvider(Gallery::class.java, "gallery")
        val image = textImage("What is 12 + 30?")
        val activity = openCamera()
        // The second pick has no file path in the media store, as under scoped storage: the host serves its content.
        val scoped = "content://gallery${image.path}?scoped"
        // Only the scoped URI gets a stream: its DATA column is null, so the app has to open it
        // through the content resolver.
        shadowOf(activity.contentResolver).registerInputStream(Uri.parse(scoped), image.inputStream())
        // The first URI exercises the path column and the second exercises the stream.
        for (uri in listOf("content://gallery${image.path}", scoped)) {
            activity.tap(R.id.tvGallery)
            // The request the tap started is checked to be GET_CONTENT before it is answered.
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(uri)))
            idle()
            activity.assertCropShows(image)
            // Back from crop returns to the camera, so the loop's second round starts from the
            // same screen.
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
        }
    }

    @Test
    fun keyboardQuestionReachesItsAnswer() {
        val activity = openCamera()
        activity.ask("What is 6 * 7?")
        dialog().tap(R.id.buttonContinue)
        // The answer arrives from a network call, so the looper is idled until the result screen
        // shows.
        waitFor { activity.destination() == R.id.resultFragment }
        assertEquals("42", activity.findViewById<TextView>(R.id.editTextExactAnswer)!!.text.toString())
    }

    /** An empty field is refused; once the free attempts are spent Get Answer leads to premium. */
    @Test
    fun keyboardDialogRules() {
        val activity = openCamera()
        // Two spaces count as empty, so the toast shows and navigation stays where it is.
        activity.ask("  ")
        assertEquals(activity.getString(R.string.please_type_something), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.cameraFragment, activity.destination())
        // 5 stored uses leave 5 - 5 = 0 free attempts, so Get Answer opens premium instead of the
        // attempts dialog.
        PreferenceHelper(activity).putInt("trailHits", 5)
        activity.ask("What is 6 * 7?")
        assertEquals(R.id.premiumFragment, activity.destination())
    }

    @Test
    fun historyAndPremiumOpen() {
        val activity = openCamera()
        activity.tap(R.id.tvHistory)
        assertEquals(R.id.historyFragment, activity.destination())
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        activity.tap(R.id.tvPremium)
        assertEquals(R.id.premiumFragment, activity.destination())
    }

    /** A verified purchase not yet held as premium leads to the restore screen, with no camera error. */
    @Test
    fun restoredPurchaseOffersRestore() {
        // Set before launch so the camera screen sends the user on to restore.
        Constants.RESTORED_VALUE = 1
        val activity = openCamera()
        assertEquals(R.id.restoreFragment, activity.destination())
        // Leaving for restore while the camera starts must not show the camera failure toast.
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.camera_failed_to_open)))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.cameraFragment, activity.destination())
    }

    @Test
    fun flashTogglesItsIcon() {
        val activity = openCamera()
        val flash = activity.findViewById<ImageView>(R.id.flashIcon)!!
        // Flash starts off, and each tap swaps the icon, so two taps bring it back to off.
        assertEquals(R.drawable.ic_icon_flash_off, shadowOf(flash.drawable).createdFromResId)
        activity.tap(R.id.flashIcon)
        assertEquals(R.drawable.ic_icon_flash, shadowOf(flash.drawable).createdFromResId)
        activity.tap(R.id.flashIcon)
        assertEquals(R.drawable.ic_icon_flash_off, shadowOf(flash.drawable).createdFromResId)
    }

    @Test
    fun deniedPermissionIsTold() {
        // Denied before launch so the camera screen asks for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        val activity = openCamera()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        // -1 is PackageManager.PERMISSION_DENIED; the result is fed back by hand because no system
        // dialog exists.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))
        idle()
        assertEquals(activity.getString(R.string.permission_not_granted), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.cameraFragment, activity.destination())
        // After a denial, capture is refused with the permissions_required toast instead of
        // opening crop.
        activity.tap(R.id.camera_capture_button)
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.permissions_required)))
    }

    /** Back asks for a rating until one is given, then asks to exit; only "yes" closes the app. */
    @Test
    fun backAsksBeforeLeaving() {
        val activity = openCamera()
        // The first back shows the rating dialog, recognised by its rating bar.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertNotNull(dialog().findViewById(R.id.ratingBar))
        // yes in the rating dialog leads on to the exit dialog, which has no rating bar.
        dialog().tap(R.id.yesBtn)
        val exit = dialog()
        assertTrue(exit.findViewById<View>(R.id.ratingBar) == null)
        // no dismisses the exit dialog and keeps the app open.
        exit.tap(R.id.noBtn)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // The second back opens a fresh dialog that still has no rating bar: once a rating has
        // been given, only exit is asked.
        assertTrue(dialog() != exit && dialog().findViewById<View>(R.id.ratingBar) == null)
        dialog().tap(R.id.yesBtn)
        // yes in the exit dialog finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
