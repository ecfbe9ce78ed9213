package com.pritanor.android.notification

import android.content.Context
import android.content.Intent
import com.pritanor.android.db.DataBaseService
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.media.MediaDownloader
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.notification.services.SMTAlarmService
import java.lang.ref.WeakReference

/**
 * Messages to be shown at their "scheduledDate": each is stored (waiting), its media fetched ahead,
 * and handed to SMTAlarmService, which sets the alarm that fires SMTScheduledPNReceiver.
 */
class SMTScheduleNotification {

    private val tag = SMTScheduleNotification::class.java.simpleName

    /**
     * [isTrigger] is true when alarms of stored messages are set again (e.g. after a reboot): the
     * schedule is not reported a second time.
     */
    fun scheduleNotification(context: Context, payloads: List<String>?, source: Int, isTrigger: Boolean) {
        if (payloads.isNullOrEmpty()) return
        val parser = NotificationDataParser()
        val store = DataBaseService.getInstance(WeakReference(context))
        for (payload in payloads) {
            val data = parser.parse(payload, source) ?: continue
            val time = NotificationDataParser.parseDate(data.mScheduledDate)
            if (time == null || time <= System.currentTimeMillis()) {
                // No date, or its time has come: shown right away.
                NotificationHandler(NotificationGenerator()).handle(context, payload, source, false)
                continue
            }
            val record = store.getRecord(data.mTrid)
            if (record != null && record.optString(DataBaseService.FIELD_SCHEDULE_STATUS) != DataBaseService.SCHEDULE_PENDING) {
                SMTLogger.i(tag, "Message ${data.mTrid} already delivered, not scheduled")
                continue
            }
            if (record == null) {
                store.insertNotification(data, data.mPayload ?: payload, DataBaseService.SCHEDULE_PENDING)
            }
            data.mSourceType = source
            val intent = Intent(context, SMTAlarmService::class.java)
            intent.putExtra(PUT_EXTRA_NOTIF_DATA, data)
            intent.putExtra(PUT_EXTRA_PAYLOAD, data.mPayload ?: payload)
            intent.putExtra(PUT_EXTRA_IS_TRIGGER, isTrigger)
            try {
                SMTAlarmService.enqueue(context, intent)
            } catch (e: Exception) {
                SMTLogger.e(tag, "Alarm for ${data.mTrid} not set: ${e.message}")
            }
            prefetchMedia(context, data)
        }
    }

    /** Downloads the media now so the message shows complete at its time; the files are stored. */
    private fun prefetchMedia(context: Context, data: SMTNotificationData) {
        val hasMedia = !data.mMediaUrl.isNullOrEmpty() || data.mCarouselList?.any { !it.imgUrl.isNullOrEmpty() } == true
        if (!hasMedia) return
        MediaDownloader().download(context, data, object : MediaDownloader.DownloadListener {})   // the downloader stores the files
    }

    companion object {
        const val PUT_EXTRA_NOTIF_DATA = "smt_notification_data"
        const val PUT_EXTRA_PAYLOAD = "smt_notification_payload"
        const val PUT_EXTRA_IS_TRIGGER = "smt_notification_is_trigger"
    }
}
