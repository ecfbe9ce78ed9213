package com.pritanor.android.preference

import android.content.Context
import android.content.SharedPreferences

/**
 * Key/value settings of the push SDK in a SharedPreferences file ("smt_preferences" unless a name
 * is given). Notable keys: "SMT_BASE_URL_PUSHAMP" (base URL of the push backend), "paEnabled" and
 * "paInterval" (PushAmp polling), "smt_pa_request_time" (time of the last poll, epoch seconds),
 * "opt_in_out_pn" (user opted in to push), "is_notification_listener_enabled" (1 = hand payloads to
 * the app's listener).
 */
class SMTPreferenceHelper private constructor(context: Context, private val name: String) {

    private val appContext: Context = context.applicationContext ?: context

    private val preferences: SharedPreferences
        get() = appContext.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String): String = getString(key, "")

    fun getString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    fun setString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun setBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun setInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun setLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun contains(key: String): Boolean = preferences.contains(key)

    companion object {
        const val DEFAULT_NAME = "smt_preferences"

        /** Key of the push backend's base URL. */
        const val KEY_BASE_URL_PUSHAMP = "SMT_BASE_URL_PUSHAMP"

        /** Used when no base URL is stored. */
        const val DEFAULT_BASE_URL = "https://push.shop.example/"

        @JvmStatic
        fun getAppPreferenceInstance(context: Context, name: String?): SMTPreferenceHelper =
            SMTPreferenceHelper(context, name ?: DEFAULT_NAME)

        /** The push backend's base URL, ending in "/". */
        @JvmStatic
        fun getPushBaseUrl(context: Context): String {
            val url = getAppPreferenceInstance(context, null).getString(KEY_BASE_URL_PUSHAMP)
            return if (url.isBlank()) DEFAULT_BASE_URL else url
        }
    }
}
