/*
 * Wraps an encrypted preferences file in typed getters and setters, and is supplied through Hilt
 * injection with the application context. The file name and schemes match GoogleBilling's, so both
 * classes share values such as "IsPremiumKey". Writes use apply() and are asynchronous, except
 * clear(), which commits synchronously.
 */
package com.example.homework.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class PreferenceHelper @Inject constructor(@ApplicationContext val context: Context) {
    private val sharedPreferences: SharedPreferences
    /**
     * A single editor is reused; each put stages a change on it, and apply() flushes every change
     * staged so far.
     */
    private val editor: SharedPreferences.Editor

    init {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        sharedPreferences = EncryptedSharedPreferences.create(
            context,
            "ai.pic.solve.answer.photo.math.mcq.homeworkpx_preferences",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        editor = sharedPreferences.edit()
    }

    fun putInt(key: String?, value: Int) {
        editor.putInt(key, value).apply()
    }

    /**
     * Every getter returns defaultValue when the key is absent.
     */
    fun getInt(key: String?, defaultValue: Int): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    fun getFloat(key: String?, defaultValue: Float): Float {
        return sharedPreferences.getFloat(key, defaultValue)
    }

    fun getLong(key: String?, defaultValue: Long): Long {
        return sharedPreferences.getLong(key, defaultValue)
    }

    fun getString(key: String?, defaultValue: String?): String? {
        return sharedPreferences.getString(key, defaultValue)
    }

    fun putString(key: String?, value: String?) {
        editor.putString(key, value).apply()
    }

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * commit() blocks until the write finishes, so the file is already empty on disk when clear()
     * returns.
     */
    fun clear() {
        editor.clear()
        editor.commit()
    }
}
