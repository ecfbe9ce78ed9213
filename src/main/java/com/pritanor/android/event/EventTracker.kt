package com.pritanor.android.event

import android.content.Context
import com.pritanor.android.db.NotificationRepository
import com.pritanor.android.db.SMTStatusHolder
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.network.CoroutineNetworkDispatcher
import com.pritanor.android.network.HttpMethod
import com.pritanor.android.network.models.SMTRequest
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.preference.GuidPreferenceHelper
import com.pritanor.android.preference.SMTPreferenceHelper
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Reports what happens to messages (delivered, read in the inbox, clicked, dismissed or deleted,
 * scheduled) and app events (install, update, login, profile) to the push backend:
 * `POST {SMT_BASE_URL_PUSHAMP}app/v1/events` with `{"guid","appBundleId","device":{...},
 * "events":[{"eventId","eventName","trid","pnMeta","deeplink","source","isScheduledPN",
 * "attributes":{...},"payload":{...},"ts"}]}`. Sending happens on a background thread; a failed
 * send is logged and dropped. Clicks and reads also update the stored inbox status.
 */
class EventTracker private constructor(context: Context) {

    private val appContext: Context = context.applicationContext ?: context
    private val tag = EventTracker::class.java.simpleName

    /** A click on a message or one of its parts, opening [deepLink]. */
    fun trackEvent(
        trid: String,
        pnMeta: String?,
        deepLink: String,
        source: Int,
        attributes: HashMap<String, String>,
        isScheduledPN: Int
    ) {
        updateStatus(trid, SMTStatusHolder.CLICKED)
        send(event(EVENT_CLICKED, trid, pnMeta).apply {
            put("deeplink", deepLink)
            put("source", source)
            put("isScheduledPN", isScheduledPN)
            put("attributes", JSONObject(attributes as Map<*, *>))
        })
    }

    fun track(
        trid: String,
        pnMeta: String?,
        deepLink: String,
        source: Int,
        attributes: HashMap<String, String>,
        isScheduledPN: Int
    ) = trackEvent(trid, pnMeta, deepLink, source, attributes, isScheduledPN)

    fun recordNotificationClick(
        trid: String,
        pnMeta: String?,
        deepLink: String,
        source: Int,
        attributes: HashMap<String, String>,
        isScheduledPN: Int
    ) = trackEvent(trid, pnMeta, deepLink, source, attributes, isScheduledPN)

    /** A message removed from the notification shade without a click. */
    fun trackEvent(trid: String, pnMeta: String?, source: Int, isScheduledPN: Int) {
        updateStatus(trid, SMTStatusHolder.DISMISSED)
        send(event(EVENT_DISMISSED, trid, pnMeta).apply {
            put("source", source)
            put("isScheduledPN", isScheduledPN)
        })
    }

    /**
     * An inbox event by id: 2 read, 3 clicked, 4 deleted (SMTInboxMessageStatus numbering of the
     * inbox).
     */
    fun trackEvent(trid: String, pnMeta: String?, eventId: Int) {
        when (eventId) {
            EVENT_INBOX_READ -> updateStatus(trid, SMTStatusHolder.READ, onlyIfUnread = true)
            EVENT_CLICKED -> updateStatus(trid, SMTStatusHolder.CLICKED)
        }
        send(event(eventId, trid, pnMeta).put("eventName", inboxNameOf(eventId)).put("origin", "inbox"))
    }

    /** A click in the inbox, opening [deepLink] (null when the click opens nothing). */
    fun logEvent(trid: String, deepLink: String?, eventId: Int) {
        if (eventId == EVENT_CLICKED) updateStatus(trid, SMTStatusHolder.CLICKED)
        send(
            event(eventId, trid, null).put("eventName", inboxNameOf(eventId))
                .put("deeplink", deepLink ?: "").put("origin", "inbox")
        )
    }

    /** A message that arrived to be shown later, at its scheduled date. */
    fun trackScheduledNotification(trid: String, payload: String?, sourceType: Int, data: SMTNotificationData) {
        send(event(EVENT_SCHEDULED, trid, data.mPNMeta).apply {
            put("source", sourceType)
            put("scheduledDate", data.mScheduledDate ?: "")
        })
    }

    /** A message shown in the notification shade (or handed to the app). */
    fun trackDelivered(data: SMTNotificationData) {
        send(event(EVENT_DELIVERED, data.mTrid, data.mPNMeta).apply {
            put("source", data.mSource)
            put("isScheduledPN", data.mIsScheduledPN)
        })
    }

    /** An app event such as "app_install" or "login", with its own fields in "payload". */
    fun trackAppEvent(eventId: Int, eventName: String, payload: Map<String, Any?>) {
        val json = JSONObject()
        json.put("eventId", eventId)
        json.put("eventName", eventName)
        json.put("payload", JSONObject(payload))
        json.put("ts", System.currentTimeMillis())
        send(json)
    }

    private fun event(eventId: Int, trid: String, pnMeta: String?): JSONObject {
        val json = JSONObject()
        json.put("eventId", eventId)
        json.put("eventName", nameOf(eventId))
        json.put("trid", trid)
        json.put("pnMeta", pnMeta ?: "")
        json.put("ts", System.currentTimeMillis())
        return json
    }

    private fun updateStatus(trid: String, status: String, onlyIfUnread: Boolean = false) {
        if (trid.isEmpty()) return
        try {
            val repository = NotificationRepository.forContext(WeakReference(appContext))
            if (!onlyIfUnread || repository.getStatus(trid) == SMTStatusHolder.UNREAD) {
                repository.updateStatus(trid, status)
            }
        } catch (e: Exception) {
            SMTLogger.e(tag, "Status not stored: ${e.message}")
        }
    }

    private fun send(event: JSONObject) {
        val body = JSONObject()
        body.put("guid", GuidPreferenceHelper.getInstance(appContext, null).getGuid())
        body.put("appBundleId", appContext.packageName)
        body.put("device", JSONObject(DeviceInfo(appContext).toMap() as Map<*, *>))
        body.put("events", org.json.JSONArray().put(event))
        val request = SMTRequest.Builder()
            .setHttpMethod(HttpMethod.POST)
            .setBaseUrl(SMTPreferenceHelper.getPushBaseUrl(appContext))
            .setEndPoint(EVENTS_END_POINT)
            .setBody(body)
            .setApiId(SMTRequest.ApiType.EVENT_TRACKING)
            .build()
        SMTLogger.i(tag, "Event ${event.optString("eventName")} ${event.optString("trid")}")
        executor.execute {
            val response = CoroutineNetworkDispatcher(request).execute()
            if (response == null || !response.isSuccess) {
                SMTLogger.e(tag, "Event not sent: ${event.optString("eventName")} (${response?.responseCode})")
            }
        }
    }

    companion object {
        const val EVENTS_END_POINT = "app/v1/events"

        const val EVENT_DELIVERED = 1
        const val EVENT_INBOX_READ = 2
        const val EVENT_CLICKED = 3
        const val EVENT_DISMISSED = 4
        const val EVENT_SCHEDULED = 5
        const val EVENT_APP_INSTALL = 20
        const val EVENT_APP_UPDATE = 21
        const val EVENT_LOGIN = 22
        const val EVENT_PROFILE_UPDATE = 23

        private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "smt-events").also { it.isDaemon = true }
        }

        private fun nameOf(eventId: Int): String = when (eventId) {
            EVENT_DELIVERED -> "pn_delivered"
            EVENT_INBOX_READ -> "pn_read"
            EVENT_CLICKED -> "pn_clicked"
            EVENT_DISMISSED -> "pn_dismissed"
            EVENT_SCHEDULED -> "pn_scheduled"
            else -> "event_$eventId"
        }

        private fun inboxNameOf(eventId: Int): String = when (eventId) {
            EVENT_INBOX_READ -> "inbox_read"
            EVENT_CLICKED -> "inbox_clicked"
            EVENT_DISMISSED -> "inbox_deleted"
            else -> "inbox_event_$eventId"
        }

        @JvmStatic
        fun getInstance(context: Context): EventTracker = EventTracker(context)

        @JvmStatic
        fun forContext(context: Context): EventTracker = EventTracker(context)
    }
}
