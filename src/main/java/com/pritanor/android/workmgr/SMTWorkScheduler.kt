package com.pritanor.android.workmgr

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.preference.SMTPreferenceHelper
import java.util.concurrent.TimeUnit

/**
 * Schedules the SDK's background work with WorkManager: the PushAmp poll (SMTPushAmpWorker), every
 * "paInterval" minutes (15 at least) while "paEnabled" holds. Where WorkManager is not set up the
 * request is logged and dropped.
 */
class SMTWorkScheduler private constructor() {

    private val tag = SMTWorkScheduler::class.java.simpleName

    fun isPushAmpEnabled(context: Context): Boolean =
        SMTPreferenceHelper.getAppPreferenceInstance(context, null).getBoolean(KEY_PA_ENABLED, true)

    /** Starts the periodic PushAmp poll unless it runs already or polling is off. */
    fun schedulePushAmp(context: Context) {
        if (!isPushAmpEnabled(context)) return
        val interval = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
            .getInt(KEY_PA_INTERVAL, MIN_INTERVAL_MINUTES.toInt())
            .toLong().coerceAtLeast(MIN_INTERVAL_MINUTES)
        try {
            val request = PeriodicWorkRequest.Builder(SMTPushAmpWorker::class.java, interval, TimeUnit.MINUTES)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context.applicationContext ?: context)
                .enqueueUniquePeriodicWork(PUSH_AMP_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
        } catch (e: IllegalStateException) {
            SMTLogger.e(tag, "PushAmp not scheduled: ${e.message}")
        }
    }

    fun cancelPushAmp(context: Context) {
        try {
            WorkManager.getInstance(context.applicationContext ?: context).cancelUniqueWork(PUSH_AMP_WORK)
        } catch (e: IllegalStateException) {
            SMTLogger.e(tag, "PushAmp not cancelled: ${e.message}")
        }
    }

    /** Makes sure the background work runs (after a message was scheduled, at start-up). */
    fun scheduleWork(context: Context) {
        schedulePushAmp(context)
    }

    companion object {
        const val PUSH_AMP_WORK = "SMTPushAmpWork"
        const val KEY_PA_ENABLED = "paEnabled"
        const val KEY_PA_INTERVAL = "paInterval"
        private const val MIN_INTERVAL_MINUTES = 15L

        private val instance = SMTWorkScheduler()

        @JvmStatic
        fun getInstance(): SMTWorkScheduler = instance
    }
}
