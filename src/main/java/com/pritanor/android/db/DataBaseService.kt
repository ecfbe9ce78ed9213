package com.pritanor.android.db

import android.content.Context
import android.content.SharedPreferences
import com.pritanor.android.notification.models.SMTNotificationData
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * The message store of the push SDK: one record per message id (trid) in a SharedPreferences file
 * ("smt_notification_store"), each a JSON object holding the payload it came with and what the SDK
 * learned since (store id, inbox status, schedule state, downloaded media files).
 */
class DataBaseService private constructor(context: Context) {

    private val appContext: Context = context.applicationContext ?: context

    private val preferences: SharedPreferences
        get() = appContext.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)

    /**
     * Stores a message unless its trid is already stored, and returns the record's store id (from 1
     * up). [scheduleStatus] is "s" for a message waiting for its scheduled date, else null.
     */
    fun insertNotification(data: SMTNotificationData, payload: String, scheduleStatus: String?): Int {
        synchronized(LOCK) {
            val existing = getRecord(data.mTrid)
            if (existing != null) return existing.optInt(FIELD_ID)
            val id = preferences.getInt(KEY_NEXT_ID, 1)
            val record = JSONObject()
            record.put(FIELD_ID, id)
            record.put(FIELD_TRID, data.mTrid)
            record.put(FIELD_PAYLOAD, payload)
            record.put(FIELD_SOURCE, data.mSource)
            record.put(FIELD_STATUS, data.mStatus ?: SMTStatusHolder.UNREAD)
            record.put(FIELD_PUBLISHED, data.mPublishedTimeStamp)
            record.put(FIELD_SCHEDULED_DATE, data.mScheduledDate ?: "")
            if (scheduleStatus != null) record.put(FIELD_SCHEDULE_STATUS, scheduleStatus)
            putMedia(record, data)
            preferences.edit()
                .putInt(KEY_NEXT_ID, id + 1)
                .putString(KEY_PREFIX + data.mTrid, record.toString())
                .commit()
            return id
        }
    }

    /** The store id of a message, or 0 when it is not stored. */
    fun getNotificationId(trid: String): Int = getRecord(trid)?.optInt(FIELD_ID) ?: 0

    fun isStored(trid: String): Boolean = getRecord(trid) != null

    fun getRecord(trid: String): JSONObject? {
        val text = preferences.getString(KEY_PREFIX + trid, null) ?: return null
        return try {
            JSONObject(text)
        } catch (e: Exception) {
            null
        }
    }

    fun getAllRecords(): List<JSONObject> {
        val records = ArrayList<JSONObject>()
        for ((key, value) in preferences.all) {
            if (key.startsWith(KEY_PREFIX) && value is String) {
                try {
                    records.add(JSONObject(value))
                } catch (e: Exception) {
                    // An unreadable record is skipped.
                }
            }
        }
        return records
    }

    fun updateStatus(trid: String, status: String) = update(trid) { it.put(FIELD_STATUS, status) }

    /** "s" while waiting for the scheduled date, "r" once shown. */
    fun updateScheduleStatus(trid: String, status: String) = update(trid) { it.put(FIELD_SCHEDULE_STATUS, status) }

    /** Keeps the local files of the message's media (its own and its carousel items'). */
    fun updateMedia(data: SMTNotificationData) = update(data.mTrid) { putMedia(it, data) }

    /** Marks the message deleted: the inbox lists it no more, and the record stays so that a repeat of it is dropped. */
    fun deleteNotification(trid: String) = update(trid) { it.put(FIELD_DELETED, true) }

    private fun update(trid: String, change: (JSONObject) -> Unit): Boolean {
        synchronized(LOCK) {
            val record = getRecord(trid) ?: return false
            change(record)
            preferences.edit().putString(KEY_PREFIX + trid, record.toString()).commit()
            return true
        }
    }

    private fun putMedia(record: JSONObject, data: SMTNotificationData) {
        record.put(FIELD_MEDIA_PATH, data.mMediaLocalPath ?: "")
        val paths = JSONArray()
        data.mCarouselList?.forEach { paths.put(it.mMediaLocalPath ?: "") }
        record.put(FIELD_CAROUSEL_PATHS, paths)
    }

    companion object {
        const val STORE_NAME = "smt_notification_store"
        private const val KEY_PREFIX = "pn_"
        private const val KEY_NEXT_ID = "next_id"
        const val FIELD_ID = "id"
        const val FIELD_TRID = "trid"
        const val FIELD_PAYLOAD = "payload"
        const val FIELD_SOURCE = "source"
        const val FIELD_STATUS = "status"
        const val FIELD_PUBLISHED = "publishedTs"
        const val FIELD_SCHEDULED_DATE = "scheduledDate"
        const val FIELD_SCHEDULE_STATUS = "scheduleStatus"
        const val FIELD_MEDIA_PATH = "mediaLocalPath"
        const val FIELD_CAROUSEL_PATHS = "carouselLocalPaths"
        const val FIELD_DELETED = "deleted"
        const val SCHEDULE_PENDING = "s"
        const val SCHEDULE_RENDERED = "r"

        private val LOCK = Any()

        @JvmStatic
        fun getInstance(context: WeakReference<Context>): DataBaseService {
            val ctx = context.get() ?: throw IllegalStateException("Context is gone")
            return DataBaseService(ctx)
        }
    }
}
