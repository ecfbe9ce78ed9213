package com.pritanor.android.notification

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pritanor.android.db.DataBaseService
import com.pritanor.android.event.EventTracker
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.utility.NotificationUtils
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Takes a message payload from any source (FCM, PushAmp poll, scheduler) through to the user:
 * parse, drop it when expired or already shown, hand a future-dated one to the scheduler, store it
 * for the inbox, show it with [generator] (unless the user opted out or notifications are off),
 * report the delivery, and tell an open inbox to refresh.
 */
class NotificationHandler(private val generator: NotificationGenerator) {

    private val tag = NotificationHandler::class.java.simpleName

    fun handleNotification(context: Context, payload: String, source: Int) {
        handle(context, payload, source, false)
    }

    /**
     * [storeOnly] keeps the message for the inbox without showing a notification.
     */
    fun handle(context: Context, payload: String, source: Int, storeOnly: Boolean) {
        val parser = NotificationDataParser()
        val data = parser.parse(payload, source)
        if (data == null) {
            SMTLogger.e(tag, "Payload not readable, dropped")
            return
        }
        val store = DataBaseService.getInstance(WeakReference(context))
        val record = store.getRecord(data.mTrid)
        val waiting = record?.optString(DataBaseService.FIELD_SCHEDULE_STATUS) == DataBaseService.SCHEDULE_PENDING
        if (NotificationDataParser.isExpired(payload)) {
            SMTLogger.i(tag, "Message ${data.mTrid} has expired, dropped")
            if (waiting) store.deleteNotification(data.mTrid)   // one kept waiting for its time stays out of the inbox too
            return
        }
        val scheduledTime = NotificationDataParser.parseDate(data.mScheduledDate)
        if (scheduledTime != null && scheduledTime > System.currentTimeMillis() + SCHEDULE_MARGIN_MS) {
            if (record == null) {
                SMTScheduleNotification().scheduleNotification(context, arrayListOf(payload), source, false)
            }
            return
        }
        if (record != null && !waiting) {
            SMTLogger.i(tag, "Message ${data.mTrid} already delivered, dropped")
            return
        }
        if (waiting) {
            // A scheduled message shown now (by its alarm, or arriving again once due): its media was
            // fetched when it was scheduled, and it is marked shown so that it is shown once.
            data.mIsScheduledPN = 1
            restoreMedia(record!!, data)
            store.updateScheduleStatus(data.mTrid, DataBaseService.SCHEDULE_RENDERED)
        } else {
            store.insertNotification(data, data.mPayload ?: payload, null)
        }

        val preferences = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
        val optedIn = preferences.getBoolean("opt_in_out_pn", true)
        if (!storeOnly && optedIn && NotificationUtils.areNotificationsEnabled(context)) {
            try {
                generator.generate(context, data)
                EventTracker.getInstance(context).trackDelivered(data)
            } catch (e: Exception) {
                SMTLogger.e(tag, "Message ${data.mTrid} not shown: ${e.message}")
            }
        } else {
            SMTLogger.i(tag, "Message ${data.mTrid} stored without a notification")
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_INBOX_REFRESH))
    }

    /** Puts back the local media files stored with the record. */
    private fun restoreMedia(record: JSONObject, data: SMTNotificationData) {
        data.mMediaLocalPath = record.optString(DataBaseService.FIELD_MEDIA_PATH)   // "" when the fetch failed
        val paths = record.optJSONArray(DataBaseService.FIELD_CAROUSEL_PATHS)
        data.mCarouselList?.forEachIndexed { index, item ->
            paths?.optString(index)?.takeIf { it.isNotEmpty() }?.let { item.mMediaLocalPath = it }
        }
    }

    companion object {
        const val ACTION_INBOX_REFRESH = "com.smartech.EVENT_INBOX_REFRESH"
        private const val SCHEDULE_MARGIN_MS = 1000L
    }
}
