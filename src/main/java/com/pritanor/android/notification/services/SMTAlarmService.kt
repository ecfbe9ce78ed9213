/*
 * Runs queued work that turns a scheduled-notification request into a wake-up alarm. onHandleWork
 * reads the notification data, payload and trigger flag from the intent. It then looks up the
 * stored notification id for the data's trid and, if one exists, sets an alarm whose broadcast
 * goes to SMTScheduledPNReceiver carrying the payload and source type. When the flag is false it
 * also records the scheduled notification through EventTracker and asks SMTWorkScheduler to
 * schedule its work. Callers reach it through enqueue, which routes every intent to one fixed job
 * id.
 */
package com.pritanor.android.notification.services

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.JobIntentService
import com.pritanor.android.db.DataBaseService
import com.pritanor.android.event.EventTracker
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.SMTScheduleNotification
import com.pritanor.android.notification.SMTScheduledPNReceiver
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.workmgr.SMTWorkScheduler
import unnamed.AppUtils2
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SMTAlarmService : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
        val TAG = SMTAlarmService::class.java.simpleName
        lateinit var smtNotificationData: SMTNotificationData
        lateinit var notificationPayload: String
        // Defaults to true so that, if reading the extras throws before the flag is read, the
        // tracking block at the end is skipped rather than touching unset data.
        var isTrigger = true

        try {
            smtNotificationData = intent.getParcelableExtra<SMTNotificationData>(SMTScheduleNotification.PUT_EXTRA_NOTIF_DATA)!!
            notificationPayload = intent.getStringExtra(SMTScheduleNotification.PUT_EXTRA_PAYLOAD)!!
            isTrigger = intent.getBooleanExtra(SMTScheduleNotification.PUT_EXTRA_IS_TRIGGER, false)
        } catch (e: Exception) {
            AppUtils2.logException(TAG, "TAG", e, SMTLogger, TAG)
        }

        try {
            val trid = smtNotificationData.mTrid
            val scheduledDate = smtNotificationData.mScheduledDate
            if (trid.isNotEmpty() && scheduledDate != null) {
                val dataBaseService = DataBaseService.getInstance(WeakReference(this))
                // A value of zero or less skips the whole alarm step, so a trid with no stored id
                // is never scheduled.
                val uniqueCode = dataBaseService.getNotificationId(trid)
                val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                if (uniqueCode > 0) {
                    val scheduledPNIntent = Intent(this, SMTScheduledPNReceiver::class.java)
                    scheduledPNIntent.putExtra(
                        "notification_data",
                        notificationPayload
                    )
                    scheduledPNIntent.putExtra("source_type", smtNotificationData.mSourceType)
                    // The stored id is the request code, so each notification gets its own
                    // PendingIntent; rescheduling the same trid reuses it and FLAG_UPDATE_CURRENT
                    // swaps in the new extras.
                    val sheduledPendingIntent = PendingIntent.getBroadcast(
                        this,
                        uniqueCode,
                        scheduledPNIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    val date = parseScheduledDate(scheduledDate)
                    // From API 23 setExactAndAllowWhileIdle is used so the broadcast fires at the given
                    // time even in idle mode; older releases fall back to set, which the system may batch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            date.time,
                            sheduledPendingIntent
                        )
                    } else {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, date.time, sheduledPendingIntent)
                    }
                }
            }
        } catch (e: Exception) {
            AppUtils2.logException(TAG, "TAG", e, SMTLogger, TAG)
        }
        if (!isTrigger) {
            val trid = smtNotificationData.mTrid
            EventTracker.getInstance(this)
                .trackScheduledNotification(
                    trid,
                    notificationPayload,
                    smtNotificationData.mSourceType, smtNotificationData
                )
            SMTWorkScheduler.getInstance().scheduleWork(this)
        }
    }

    /**
     * Reads seconds-precision fields with no zone suffix and interprets them as UTC. A string in
     * any other shape throws, the caller's catch logs it, and no alarm is set.
     */
    private fun parseScheduledDate(scheduledDate: String): Date {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormat.parse(scheduledDate)
    }

    companion object {
        /**
         * JobIntentService expects one job id per service class, so every enqueue uses this same
         * value.
         */
        private const val jobId = 1001
        fun getJobId(): Int {
            return jobId
        }

        fun enqueue(context: Context, intent: Intent) {
            enqueueWork(context, SMTAlarmService::class.java, getJobId(), intent)
        }
    }
}
