/*
 * Periodic background worker that polls a server for pending notifications and displays them.
 * doWork first asks SMTWorkScheduler whether the feature is on, and cancels the work if not.
 * Otherwise it builds a GET request from stored preferences and device data, runs it
 * synchronously, and passes a successful response to handlePushAmpResponse. That method stores the
 * server's enabled flag and interval. Then, only when notifications are allowed and the user has
 * not opted out, it renders each returned trid and hands scheduled items to
 * SMTScheduleNotification. The preference key smt_pa_request_time links runs: it is written after
 * handling and read into the next request URL.
 */
package com.pritanor.android.workmgr

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.pritanor.android.Smartech
import com.pritanor.android.event.DeviceInfo
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.network.CoroutineNetworkDispatcher
import com.pritanor.android.network.HttpMethod
import com.pritanor.android.network.models.SMTPushAmpResponse
import com.pritanor.android.network.models.SMTRequest
import com.pritanor.android.network.models.SMTResponse
import com.pritanor.android.notification.NotificationGenerator
import com.pritanor.android.notification.NotificationHandler
import com.pritanor.android.notification.SMTScheduleNotification
import com.pritanor.android.preference.GuidPreferenceHelper
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.utility.NotificationUtils
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class SMTPushAmpWorker(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    private val logTag = SMTPushAmpWorker::class.java.simpleName

    override fun doWork(): Result {
        val context = applicationContext
        val isPushAmpNotDisabled = SMTWorkScheduler.getInstance().isPushAmpEnabled(context)
        if (!isPushAmpNotDisabled) {
            SMTLogger.i(
                logTag,
                "Pushamp is disabled : $isPushAmpNotDisabled"
            )
            SMTWorkScheduler.getInstance().cancelPushAmp(context)
            // Failure is returned only here, after the scheduled work has been asked to cancel.
            return Result.failure()
        }
        SMTLogger.v(logTag, "PushAmp is running")
        val pushAmpResponse = fetchPushAmpResponse(context)
        // If the worker was stopped while the request ran, the response is discarded and success
        // returned, so nothing is stored or shown.
        if (isStopped) return Result.success()
        if (pushAmpResponse != null && pushAmpResponse.isSuccess) {
            handlePushAmpResponse(context, pushAmpResponse)
        }
        return Result.success()
    }

    override fun onStopped() {
        super.onStopped()
        SMTLogger.v(logTag, "PushAmp worker is stopped.")
    }

    /**
     * This will handle the pushamp response
     *
     * @param context - context
     * @param response - network response
     */
    private fun handlePushAmpResponse(context: Context, response: SMTResponse?) {
        val sharedPrefManager =
            SMTPreferenceHelper.getAppPreferenceInstance(context, null)
        val pushAmpResponse = response as SMTPushAmpResponse
        val pushAmpData = pushAmpResponse.pushAmpData
        SMTLogger.i(logTag, "PushAmp: ${pushAmpData?.toString()}")
        if (pushAmpData != null && !pushAmpData.paEnabled) {
            SMTWorkScheduler.getInstance().cancelPushAmp(context)
        }
        // When the response has no data, enabled defaults to true and the interval to 15, so a
        // missing body never turns the feature off.
        sharedPrefManager.setBoolean(
            "paEnabled",
            pushAmpData?.paEnabled ?: true
        )
        sharedPrefManager.setInt(
            "paInterval",
            pushAmpData?.paInterval ?: 15
        )
        val isNotificationPermissionGranted = NotificationUtils.areNotificationsEnabled(context)
        val isOptedIn = sharedPrefManager.getBoolean(
            "opt_in_out_pn",
            true
        )
        val isNotificationListenersPresent = sharedPrefManager.getInt(
            "is_notification_listener_enabled",
            0
        )
        // Both conditions must hold; otherwise the request time is not updated, so the next
        // request repeats the previous time.
        if (isNotificationPermissionGranted && isOptedIn) {
            SMTPreferenceHelper.getAppPreferenceInstance(context, null).setString(
                "smt_pa_request_time",
                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
            )
            if (pushAmpData?.notifications?.isNotEmpty() == true) {
                for (trid in pushAmpData?.notifications!!) {
                    // A 100 ms pause separates each notification, so a response with 10 trids
                    // spends at least one second here on the worker thread.
                    Thread.sleep(100)
                    // A stored value of exactly 1 routes each trid to the registered listener; if
                    // none is registered the safe call skips it and that trid is not shown.
                    if (isNotificationListenersPresent == 1) {
                        Smartech.getInstance(WeakReference(context)).getSMTNotificationListener()?.getSmartechNotifications(
                            trid,
                            3
                        )
                    } else {
                        NotificationHandler(NotificationGenerator()).handleNotification(
                            context,
                            trid,
                            3
                        )
                    }
                }
            }
            try {
                val scheduleNotification = SMTScheduleNotification()
                if (pushAmpData?.scheduledNotifications != null) {
                    scheduleNotification.scheduleNotification(
                        context,
                        pushAmpData.scheduledNotifications,
                        3,
                        false
                    )
                }
            } catch (e: Exception) {
                SMTLogger.e(logTag, e.message.toString())
            }
        }
    }

    private fun fetchPushAmpResponse(context: Context): SMTResponse? {
        val endPoint = buildRequestUrl(context)
        val urlRequest =
            SMTRequest.Builder()
                .setHttpMethod(HttpMethod.GET)
                .setBaseUrl(
                    SMTPreferenceHelper.getAppPreferenceInstance(context, null)
                        .getString("SMT_BASE_URL_PUSHAMP")
                )
                .setEndPoint(endPoint)
                .setApiId(SMTRequest.ApiType.PUSH_AMPLIFICATION)
                .build()
        return CoroutineNetworkDispatcher(urlRequest).execute()
    }

    private fun buildRequestUrl(context: Context): String {
        var endPoint: String
        val pushAmpLastRequestTime =
            SMTPreferenceHelper.getAppPreferenceInstance(context, null)
                .getString(
                    "smt_pa_request_time",
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
                )
        val guid =
            GuidPreferenceHelper.getInstance(context, null).getString("smt_guid")

        val deviceData = DeviceInfo(context)
        // Values are joined into the query string as they are, so the guid and time appear exactly
        // as stored.
        endPoint = "app/v1/pushamp?" + deviceData.getQueryParams() + "&guid=" + guid + "&requestTime=" + pushAmpLastRequestTime + "&osName=android&appBundleId=" + deviceData.getAppBundleId()
        return endPoint
    }

}
