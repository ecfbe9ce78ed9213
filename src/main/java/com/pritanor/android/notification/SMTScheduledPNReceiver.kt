package com.pritanor.android.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.pritanor.android.db.DataBaseService
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.workmgr.SMTScheduledPNWorker

/**
 * Fired by the alarm of a scheduled message (extras "notification_data": the payload,
 * "source_type"). The message is shown by SMTScheduledPNWorker through WorkManager; where
 * WorkManager is not set up, it is shown here on a background thread.
 */
class SMTScheduledPNReceiver : BroadcastReceiver() {

    private val tag = SMTScheduledPNReceiver::class.java.simpleName

    override fun onReceive(context: Context, intent: Intent) {
        val payload = intent.getStringExtra(EXTRA_NOTIFICATION_DATA) ?: return
        val source = intent.getIntExtra(EXTRA_SOURCE_TYPE, 0)
        val appContext = context.applicationContext ?: context
        try {
            val input = Data.Builder()
                .putString(EXTRA_NOTIFICATION_DATA, payload)
                .putInt(EXTRA_SOURCE_TYPE, source)
                .build()
            val request = OneTimeWorkRequest.Builder(SMTScheduledPNWorker::class.java)
                .setInputData(input)
                .build()
            WorkManager.getInstance(appContext).enqueue(request)
        } catch (e: IllegalStateException) {
            SMTLogger.i(tag, "WorkManager not available, showing the scheduled message directly")
            // Null when onReceive is called directly rather than by a broadcast.
            val pending: PendingResult? = goAsync()
            Thread {
                try {
                    show(appContext, payload, source)
                } finally {
                    pending?.finish()
                }
            }.start()
        }
    }

    companion object {
        const val EXTRA_NOTIFICATION_DATA = "notification_data"
        const val EXTRA_SOURCE_TYPE = "source_type"

        /** What SMTScheduledPNWorker does: show the message, then mark it shown ("r"). */
        @JvmStatic
        fun show(context: Context, payload: String, source: Int) {
            val parser = NotificationDataParser()
            val data = parser.parse(payload, source) ?: return
            NotificationHandler(NotificationGenerator()).handle(context, payload, source, false)
            parser.updateStatus(context, data.mTrid, DataBaseService.SCHEDULE_RENDERED)
        }
    }
}
