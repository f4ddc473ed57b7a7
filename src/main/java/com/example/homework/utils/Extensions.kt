/*
 * Small helpers shared by the fragments: view visibility and click wiring, navigation, toasts,
 * keyboard and touch blocking, a connectivity check, image loading into a crop view, remote-config
 * key storage, cache clearing and answer-text splitting. Most take a Fragment and call
 * requireContext or requireActivity, so they must only run while it is attached.
 */
package com.example.homework.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.homework.data.TextToDisplay
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.isseiaoki.simplecropview.CropImageView

private const val REMOTE_CONFIG_API_KEY = "api_key"

fun View.listen(action: (View) -> Unit) = setOnClickListener { action(it) }

fun TextView.value(value: Any?) {
    // A null value shows as empty text instead of the word "null"; 42 shows as "42".
    text = value?.toString() ?: ""
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun Int.isZero(): Boolean = this == 0

fun RecyclerView.init(context: Context, adapter: RecyclerView.Adapter<*>) {
    layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
}

/**
 * findNavController throws if the fragment is not inside a navigation host.
 */
fun Fragment.routeTo(actionId: Int) = findNavController().navigate(actionId)

fun Fragment.showToast(message: String) =
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

/**
 * The JVM name keeps this from clashing with the Fragment.showToast extension, which compiles to
 * the same showToast(Fragment, String) signature.
 */
@JvmName("showFragmentToast")
fun showToast(fragment: Fragment, message: String) = fragment.showToast(message)

/**
 * Only Exception subclasses reach onError; an Error still propagates.
 */
fun tryCatch(block: () -> Unit, onError: (Exception) -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        onError(e)
    }
}

// The view shows while touches on the activity window are blocked.
fun View.showBlocking(activity: Activity) {
    show()
    // Passing the flag as both value and mask sets just that bit and leaves the other window flags
    // alone.
    activity.window.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )
}

fun View.hideBlocking(activity: Activity) {
    hide()
    // Undoes showBlocking: the view goes GONE and touches reach the window again.
    unblockViews(activity)
}

fun unblockViews(activity: Activity) =
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

fun Fragment.hideKeyboard() {
    val inputMethodManager =
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hides whatever keyboard is open for the activity window, regardless of which view holds
    // focus.
    inputMethodManager.hideSoftInputFromWindow(requireActivity().window.decorView.windowToken, 0)
}

@Suppress("DEPRECATION")
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network, a null result, counts as offline.
    return connectivityManager.activeNetworkInfo?.isConnected == true
}

/**
 * Renamed on the JVM so it does not clash with the top-level isNetworkAvailable(Context).
 */
@JvmName("isContextNetworkAvailable")
fun Context.isNetworkAvailable(): Boolean = isNetworkAvailable(this)

fun CropImageView.applyImageCrop(context: Context, uri: Uri) = setImageURI(uri)

fun CropImageView.applyImage(context: Context, path: String) = setImageURI(Uri.parse(path))

// Stores the API key that the remote config delivers; the request reads it from SharedPref.
fun getRemoteConfig(fragment: Fragment) {
    val context = fragment.requireContext().applicationContext
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    // The fetch completes asynchronously; on failure nothing is written, so any key stored earlier
    // stays in SharedPref.
    remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
        if (task.isSuccessful) {
            SharedPref.setApiKey(context, remoteConfig.getString(REMOTE_CONFIG_API_KEY))
        }
    }
}

fun deleteCache(fragment: Fragment) {
    // listFiles gives null if the directory cannot be listed, and then nothing is deleted.
    fragment.requireContext().cacheDir.listFiles()?.forEach { it.deleteRecursively() }
}

// Splits "Short answer: … Detailed explanation: …" into the short part and, if present, the detail.
fun getFormattedDetailText(textToDisplay: TextToDisplay): List<String>? =
    textToDisplay.answerResponse.choices.firstOrNull()?.message?.content
        ?.split(Regex("detailed explanation\\s*:", RegexOption.IGNORE_CASE), 2)

/**
 * Strips the label from the short part, e.g. "Short answer: 4 " becomes "4"; matching ignores case
 * and any spaces before the colon.
 */
fun getFormattedText(text: String): String =
    text.replace(Regex("short answer\\s*:", RegexOption.IGNORE_CASE), "").trim()

/**
 * startActivity throws ActivityNotFoundException if no app can open the URL.
 */
fun openWebLink(fragment: Fragment, url: String) =
    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

fun TextView.setCompoundIntrinsicBounds(left: Int, top: Int, right: Int, bottom: Int) =
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)

fun triggerEvent(fragment: Fragment, name: String) =
    AppEventsLogger.newLogger(fragment.requireContext()).logEvent(name)
