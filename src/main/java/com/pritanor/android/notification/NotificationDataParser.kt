package com.pritanor.android.notification

import android.content.Context
import com.pritanor.android.db.DataBaseService
import com.pritanor.android.db.SMTStatusHolder
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.models.SMTActionButtonData
import com.pritanor.android.notification.models.SMTCarouselItemData
import com.pritanor.android.notification.models.SMTNotificationData
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Reads a push message payload into [SMTNotificationData].
 *
 * The payload is a JSON object, either the message itself or an FCM data map holding it under
 * "smtPayload" (as an object or as a JSON string), next to "smtSrc":"Smartech". The FCM map's
 * toString() form ({smtSrc=Smartech, smtPayload={...}}) is read too. Message keys:
 * trid (required), type (simple|image|carouselPortrait|carouselLandscape|gif|audio; default
 * image when there is an image, else simple), title, message, subtitle, deeplink, image (media
 * URL: picture, GIF or audio file), pnMeta (string or object), sound (boolean), soundFile (raw
 * resource name), channelId, expiry (epoch ms or s), scheduledDate (UTC "yyyy-MM-dd'T'HH:mm:ss"),
 * publishedDate (same format, or epoch ms; else the scheduled date, else the time it is read),
 * customPayload (object), smtAttributes (object of strings), actionButton ([{actionName,
 * actionDeeplink}]), carousel ([{imgUrl, imgTitle, imgMsg, imgDeeplink}]).
 */
class NotificationDataParser {

    private val tag = NotificationDataParser::class.java.simpleName

    /** The message, or null when the payload is not JSON or has no trid. */
    fun parse(payload: String, source: Int): SMTNotificationData? {
        val json = payloadObject(payload) ?: return null
        val trid = json.optString(KEY_TRID).trim()
        if (trid.isEmpty()) {
            SMTLogger.e(tag, "Payload without trid")
            return null
        }
        val data = SMTNotificationData()
        data.mTrid = trid
        data.mPayload = json.toString()
        data.mSource = source
        data.mSourceType = source
        data.mTitle = string(json, KEY_TITLE)
        data.mMessage = string(json, KEY_MESSAGE)
        data.mSubtitle = string(json, KEY_SUBTITLE)
        data.mDeepLinkPath = string(json, KEY_DEEPLINK)
        data.mMediaUrl = string(json, KEY_IMAGE)
        data.mPNMeta = when (val meta = json.opt(KEY_PN_META)) {
            null, JSONObject.NULL -> ""
            else -> meta.toString()
        }
        data.mSound = json.optBoolean(KEY_SOUND, false)
        data.mSoundFile = string(json, KEY_SOUND_FILE)
        data.mChannelId = string(json, KEY_CHANNEL_ID)
        data.mScheduledDate = string(json, KEY_SCHEDULED_DATE)
        data.mPublishedTimeStamp = readTime(json.opt(KEY_PUBLISHED_DATE)) ?: parseDate(data.mScheduledDate) ?: System.currentTimeMillis()
        data.mCustomPayload = json.optJSONObject(KEY_CUSTOM_PAYLOAD)?.let { toMap(it) }
        data.mSmtAttributePayload = json.optJSONObject(KEY_ATTRIBUTES)?.let { attributes ->
            val map = HashMap<String, String>()
            for (key in attributes.keys()) map[key] = attributes.opt(key)?.toString() ?: ""
            map
        }
        data.mActionButtonList = json.optJSONArray(KEY_ACTION_BUTTONS)?.let { array ->
            val list = ArrayList<SMTActionButtonData>()
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                val name = string(item, "actionName") ?: continue
                list.add(SMTActionButtonData(name, string(item, "actionDeeplink") ?: ""))
            }
            list
        }
        data.mCarouselList = json.optJSONArray(KEY_CAROUSEL)?.let { array ->
            val list = ArrayList<SMTCarouselItemData>()
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                list.add(
                    SMTCarouselItemData(
                        string(item, "imgUrl"),
                        string(item, "imgTitle"),
                        string(item, "imgMsg"),
                        string(item, "imgDeeplink")
                    )
                )
            }
            list
        }
        // A carousel without items is read as the message its other parts make, as an unknown type is.
        val type = NotificationType.fromValue(string(json, KEY_TYPE))
            ?.takeIf { !data.mCarouselList.isNullOrEmpty() || (it != NotificationType.CAROUSEL_PORTRAIT && it != NotificationType.CAROUSEL_LANDSCAPE) }
            ?: if (!data.mMediaUrl.isNullOrEmpty()) NotificationType.BIG_IMAGE else NotificationType.SIMPLE
        data.mNotificationType = type.value
        data.mStatus = SMTStatusHolder.UNREAD
        return data
    }

    /** Records the schedule state of a message: "r" once a scheduled message has been shown. */
    fun updateStatus(context: Context, trid: String, status: String) {
        try {
            DataBaseService.getInstance(WeakReference(context)).updateScheduleStatus(trid, status)
        } catch (e: Exception) {
            SMTLogger.e(tag, "Status not stored: ${e.message}")
        }
    }

    private fun string(json: JSONObject, key: String): String? {
        val value = json.opt(key)
        return if (value == null || value == JSONObject.NULL) null else value.toString()
    }

    companion object {
        const val KEY_SOURCE = "smtSrc"
        const val SOURCE_SMARTECH = "Smartech"
        const val KEY_PAYLOAD = "smtPayload"
        const val KEY_TRID = "trid"
        const val KEY_TYPE = "type"
        const val KEY_TITLE = "title"
        const val KEY_MESSAGE = "message"
        const val KEY_SUBTITLE = "subtitle"
        const val KEY_DEEPLINK = "deeplink"
        const val KEY_IMAGE = "image"
        const val KEY_PN_META = "pnMeta"
        const val KEY_SOUND = "sound"
        const val KEY_SOUND_FILE = "soundFile"
        const val KEY_CHANNEL_ID = "channelId"
        const val KEY_EXPIRY = "expiry"
        const val KEY_SCHEDULED_DATE = "scheduledDate"
        const val KEY_PUBLISHED_DATE = "publishedDate"
        const val KEY_CUSTOM_PAYLOAD = "customPayload"
        const val KEY_ATTRIBUTES = "smtAttributes"
        const val KEY_ACTION_BUTTONS = "actionButton"
        const val KEY_CAROUSEL = "carousel"

        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

        /** The message object of a payload: its "smtPayload" when present, else the payload itself. */
        @JvmStatic
        fun payloadObject(payload: String?): JSONObject? {
            if (payload.isNullOrBlank()) return null
            return try {
                val root = JSONObject(payload)
                when (val inner = root.opt(KEY_PAYLOAD)) {
                    is JSONObject -> inner
                    is String -> JSONObject(inner)
                    else -> root
                }
            } catch (e: Exception) {
                null
            }
        }

        /** A UTC date of the payload format as epoch ms, or null when it does not parse. */
        @JvmStatic
        fun parseDate(date: String?): Long? {
            if (date.isNullOrBlank()) return null
            return try {
                val format = SimpleDateFormat(DATE_FORMAT, Locale.US)
                format.timeZone = TimeZone.getTimeZone("UTC")
                format.parse(date.trim())?.time
            } catch (e: ParseException) {
                null
            }
        }

        /** True when the payload has an expiry that has passed. */
        @JvmStatic
        fun isExpired(payload: String?): Boolean {
            val json = payloadObject(payload) ?: return false
            val expiry = readTime(json.opt(KEY_EXPIRY)) ?: return false
            return expiry > 0 && expiry < System.currentTimeMillis()
        }

        private fun readTime(value: Any?): Long? = when (value) {
            null, JSONObject.NULL -> null
            is Number -> value.toLong().let { if (it in 1 until 100_000_000_000L) it * 1000 else it }
            is String -> value.trim().toLongOrNull()?.let { readTime(it) } ?: parseDate(value)
            else -> null
        }

        /** JSON object to a map of parcel-safe values (strings, numbers, booleans, maps, lists). */
        @JvmStatic
        fun toMap(json: JSONObject): HashMap<String, Any> {
            val map = HashMap<String, Any>()
            for (key in json.keys()) {
                toValue(json.opt(key))?.let { map[key] = it }
            }
            return map
        }

        private fun toValue(value: Any?): Any? = when (value) {
            null, JSONObject.NULL -> null
            is JSONObject -> toMap(value)
            is JSONArray -> {
                val list = ArrayList<Any?>()
                for (i in 0 until value.length()) list.add(toValue(value.opt(i)))
                list
            }
            else -> value
        }
    }
}
