/*
 * Keeps the API key in the app's private preferences file and hands it back ready for an
 * Authorization header: the raw key is stored, and the Bearer prefix is added only when it is
 * read.
 */
package com.example.homework.utils

import android.content.Context
import android.content.SharedPreferences

object SharedPref {
    private const val API_KEY = "apiKey"

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(Constants.PREFERENCE_FILENAME, Context.MODE_PRIVATE)

    // In the Authorization header form, or empty while no key is stored.
    fun getApiKey(context: Context): String {
        // A missing entry and a stored empty string both read as empty, so neither gets the
        // prefix; a stored abc reads as Bearer abc.
        val key = preferences(context).getString(API_KEY, "").orEmpty()
        return if (key.isEmpty()) "" else "Bearer $key"
    }

    fun setApiKey(context: Context, key: String) {
        // apply() writes to disk in the background, but the in-memory preferences already hold the
        // key for the next read.
        preferences(context).edit().putString(API_KEY, key).apply()
    }
}
