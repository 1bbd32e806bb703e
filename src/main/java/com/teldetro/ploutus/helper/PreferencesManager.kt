package com.teldetro.ploutus.helper

import android.content.Context
import com.google.gson.Gson

/**
 * Objects kept as Gson JSON in ploutus' own SharedPreferences file.
 */
open class PreferencesManager(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * The object stored under key, or null when there is none.
     */
    fun <T> getObject(key: String, type: Class<T>): T? =
        preferences.getString(key, null)?.let { gson.fromJson(it, type) }

    fun putObject(key: String, value: Any) {
        preferences.edit().putString(key, gson.toJson(value)).apply()
    }

    companion object {
        private const val PREFERENCE_NAME = "ploutus"
    }
}
