package com.pritanor.android.notification

import android.content.Context
import com.google.firebase.iid.FirebaseInstanceId
import com.pritanor.android.Smartech
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.network.CoroutineNetworkDispatcher
import com.pritanor.android.network.HttpMethod
import com.pritanor.android.network.models.SMTRequest
import com.pritanor.android.preference.GuidPreferenceHelper
import com.pritanor.android.preference.SMTPreferenceHelper
import com.pritanor.android.token.PushTokenKeys
import com.pritanor.android.utility.PushGateway
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

/**
 * The SDK's side of FCM: tells its messages from others, and keeps the push token registered with
 * the push backend: `POST {SMT_BASE_URL_PUSHAMP}app/v1/token` with `{"guid","token","oldToken",
 * "gwSource","appBundleId","identity"}`, sent when the token changes (or when asked to resend).
 */
class SmartechSdk private constructor() {

    private val tag = SmartechSdk::class.java.simpleName

    /** True for an FCM data message the SDK sent: "smtSrc" is "Smartech", or it has "smtPayload". */
    fun isSmartechNotification(json: JSONObject): Boolean =
        json.optString(NotificationDataParser.KEY_SOURCE).equals(NotificationDataParser.SOURCE_SMARTECH, ignoreCase = true) ||
            json.has(NotificationDataParser.KEY_PAYLOAD)

    /** Stores [token] (the previous one is kept as old token) and sends it when it is new. */
    fun registerToken(context: Context, token: String, gateway: PushGateway) {
        registerToken(context, token, gateway, false)
    }

    fun registerToken(context: Context, token: String, gateway: PushGateway, force: Boolean) {
        if (token.isBlank()) return
        val keys = PushTokenKeys(gateway)
        val preferences = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
        val current = preferences.getString(keys.currentTokenPreferenceKeyName)
        if (current == token && !force) {
            SMTLogger.i(tag, "Token unchanged")
            return
        }
        if (current.isNotEmpty() && current != token) {
            preferences.setString(keys.oldTokenPreferenceKeyName, current)
        }
        preferences.setString(keys.currentTokenPreferenceKeyName, token)
        preferences.setString(keys.currentPushTokenPreferenceKeyName, token)

        val body = JSONObject()
        body.put("guid", GuidPreferenceHelper.getInstance(context, null).getGuid())
        body.put("token", token)
        body.put("oldToken", preferences.getString(keys.oldTokenPreferenceKeyName))
        body.put("gwSource", gateway.value)
        body.put("appBundleId", context.packageName)
        body.put("identity", Smartech.getInstance(WeakReference(context)).userIdentity ?: "")
        val request = SMTRequest.Builder()
            .setHttpMethod(HttpMethod.POST)
            .setBaseUrl(SMTPreferenceHelper.getPushBaseUrl(context))
            .setEndPoint(TOKEN_END_POINT)
            .setBody(body)
            .setApiId(SMTRequest.ApiType.TOKEN_REGISTRATION)
            .build()
        executor.execute {
            val response = CoroutineNetworkDispatcher(request).execute()
            SMTLogger.i(tag, "Token registration: ${response?.responseCode}")
        }
    }

    /**
     * Sends the token FCM already generated: the stored one at once, and the one FCM gives when
     * Firebase is set up in this process.
     */
    fun fetchToken(context: Context) {
        val keys = PushTokenKeys(PushGateway.FCM)
        val stored = SMTPreferenceHelper.getAppPreferenceInstance(context, null)
            .getString(keys.currentTokenPreferenceKeyName)
        if (stored.isNotEmpty()) {
            registerToken(context, stored, PushGateway.FCM, true)
        }
        try {
            FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { result ->
                registerToken(context, result.token, PushGateway.FCM)
            }
        } catch (e: Throwable) {
            // No FirebaseApp in this process: the stored token was all there is to send.
            SMTLogger.e(tag, "FCM token not available: ${e.message}")
        }
    }

    companion object {
        const val TOKEN_END_POINT = "app/v1/token"

        private val executor = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "smt-token").also { it.isDaemon = true }
        }

        @JvmStatic
        val instance: SmartechSdk by lazy { SmartechSdk() }
    }
}
