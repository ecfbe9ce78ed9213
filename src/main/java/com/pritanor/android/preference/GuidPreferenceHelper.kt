package com.pritanor.android.preference

import android.content.Context
import java.util.UUID

/**
 * The device's SDK identity, kept in its own SharedPreferences file ("smt_guid_preferences" unless
 * a name is given) so that clearing the SDK settings keeps it. "smt_guid" is created, a random
 * UUID, the first time the helper is made.
 */
class GuidPreferenceHelper private constructor(context: Context, name: String) {

    private val preferences =
        (context.applicationContext ?: context).getSharedPreferences(name, Context.MODE_PRIVATE)

    init {
        if (preferences.getString(KEY_GUID, null).isNullOrEmpty()) {
            preferences.edit().putString(KEY_GUID, UUID.randomUUID().toString()).commit()
        }
    }

    fun getString(key: String): String = preferences.getString(key, "") ?: ""

    fun setString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getGuid(): String = getString(KEY_GUID)

    companion object {
        const val KEY_GUID = "smt_guid"
        const val DEFAULT_NAME = "smt_guid_preferences"

        @JvmStatic
        fun getInstance(context: Context, name: String?): GuidPreferenceHelper =
            GuidPreferenceHelper(context, name ?: DEFAULT_NAME)
    }
}
