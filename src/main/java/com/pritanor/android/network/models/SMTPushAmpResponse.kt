package com.pritanor.android.network.models

import org.json.JSONArray
import org.json.JSONObject

/**
 * Answer of the PushAmp poll: `{"paEnabled":true,"paInterval":15,"notifications":[...],
 * "scheduledNotifications":[...]}`, the fields optionally wrapped in "pushAmpData". Each item of
 * the two lists is a message payload, as a JSON object or as a string holding one.
 */
class SMTPushAmpResponse : SMTResponse() {

    var pushAmpData: PushAmpData? = null

    data class PushAmpData(
        val paEnabled: Boolean = true,
        val paInterval: Int = 15,
        val notifications: ArrayList<String>? = null,
        val scheduledNotifications: ArrayList<String>? = null
    )

    override fun toString(): String = "SMTPushAmpResponse(pushAmpData=$pushAmpData)"

    companion object {
        /** Reads the poll answer; a body that is not JSON leaves [pushAmpData] null. */
        @JvmStatic
        fun parse(body: String?): PushAmpData? {
            if (body.isNullOrBlank()) return null
            return try {
                val root = JSONObject(body)
                val data = root.optJSONObject("pushAmpData") ?: root
                PushAmpData(
                    data.optBoolean("paEnabled", true),
                    data.optInt("paInterval", 15),
                    payloads(data.optJSONArray("notifications")),
                    payloads(data.optJSONArray("scheduledNotifications"))
                )
            } catch (e: Exception) {
                null
            }
        }

        private fun payloads(array: JSONArray?): ArrayList<String>? {
            if (array == null) return null
            val list = ArrayList<String>()
            for (i in 0 until array.length()) {
                val item = array.opt(i)
                when (item) {
                    is JSONObject -> list.add(item.toString())
                    is String -> if (item.isNotBlank()) list.add(item)
                }
            }
            return list
        }
    }
}
