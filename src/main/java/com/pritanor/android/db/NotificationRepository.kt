package com.pritanor.android.db

import android.content.Context
import com.pritanor.android.notification.NotificationDataParser
import com.pritanor.android.notification.models.SMTNotificationData
import org.json.JSONObject
import java.io.File
import java.lang.ref.WeakReference

/**
 * The inbox's view of the message store: stored messages rebuilt as [SMTNotificationData] with
 * their status and downloaded media, newest first, and the status changes the inbox makes.
 */
class NotificationRepository private constructor(context: Context) {

    private val store = DataBaseService.getInstance(WeakReference(context))

    /**
     * Messages of one SMTInboxMessageType: 1 all, 2 inbox (all but those still waiting for their
     * scheduled date), 3 read (read or clicked), 4 unread.
     */
    fun getNotifications(type: Int): List<SMTNotificationData>? {
        val messages = ArrayList<SMTNotificationData>()
        for (record in store.getAllRecords()) {
            if (record.optBoolean(DataBaseService.FIELD_DELETED)) continue
            val pending = record.optString(DataBaseService.FIELD_SCHEDULE_STATUS) == DataBaseService.SCHEDULE_PENDING
            val status = record.optString(DataBaseService.FIELD_STATUS, SMTStatusHolder.UNREAD)
            val include = when (type) {
                TYPE_ALL -> true
                TYPE_INBOX -> !pending
                TYPE_READ -> !pending && (status == SMTStatusHolder.READ || status == SMTStatusHolder.CLICKED)
                TYPE_UNREAD -> !pending && status == SMTStatusHolder.UNREAD
                else -> !pending
            }
            if (include) toData(record)?.let { messages.add(it) }
        }
        messages.sortByDescending { it.mPublishedTimeStamp }
        return messages
    }

    fun getNotification(trid: String): SMTNotificationData? = store.getRecord(trid)?.let { toData(it) }

    fun getStatus(trid: String): String? = store.getRecord(trid)?.optString(DataBaseService.FIELD_STATUS)

    fun updateStatus(trid: String, status: String) {
        store.updateStatus(trid, status)
    }

    fun deleteNotification(trid: String) {
        store.deleteNotification(trid)
    }

    private fun toData(record: JSONObject): SMTNotificationData? {
        val data = NotificationDataParser().parse(
            record.optString(DataBaseService.FIELD_PAYLOAD),
            record.optInt(DataBaseService.FIELD_SOURCE)
        ) ?: return null
        data.mStatus = record.optString(DataBaseService.FIELD_STATUS, SMTStatusHolder.UNREAD)
        data.mPublishedTimeStamp = record.optLong(DataBaseService.FIELD_PUBLISHED, data.mPublishedTimeStamp)
        // A media file deleted since (a dismissed notification cleans up its files) is fetched again.
        data.mMediaLocalPath = existingFile(record.optString(DataBaseService.FIELD_MEDIA_PATH))
        val paths = record.optJSONArray(DataBaseService.FIELD_CAROUSEL_PATHS)
        data.mCarouselList?.forEachIndexed { index, item ->
            item.mMediaLocalPath = existingFile(paths?.optString(index))
        }
        data.mIsForInbox = true
        return data
    }

    private fun existingFile(path: String?): String? =
        if (!path.isNullOrEmpty() && File(path).isFile) path else null

    companion object {
        const val TYPE_ALL = 1
        const val TYPE_INBOX = 2
        const val TYPE_READ = 3
        const val TYPE_UNREAD = 4

        @JvmStatic
        fun forContext(context: WeakReference<Context>): NotificationRepository {
            val ctx = context.get() ?: throw IllegalStateException("Context is gone")
            return NotificationRepository(ctx)
        }
    }
}
