/*
 * Receives Firebase Cloud Messaging callbacks, passes payloads that SmartechSdk recognizes to a
 * NotificationHandler, and relays all other messages and events to other messaging services in the
 * same app. Each relay calls getListeners, which asks the package manager for services bound to
 * the messaging-event action, creates new instances by reflection, and calls the matching method
 * on each. New tokens are registered with SmartechSdk first and then relayed.
 */
package com.pritanor.android.notification

import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pritanor.android.SMTFirebaseMessagingService
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.utility.PushGateway
import org.json.JSONObject

internal class SMTFbMessagingService : FirebaseMessagingService() {

    private val tag = SMTFbMessagingService::class.java.simpleName

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            SMTLogger.v(tag, "New Push Notification received")

            val data = remoteMessage.data

            SMTLogger.i(tag, "Notification payload  $data")

            // Builds a JSONObject from the data map for the Smartech check. If the conversion
            // throws, an empty object is used so that the check still runs.
            val jsonExtra: JSONObject = try {
                JSONObject(data as Map<*, *>)
            } catch (e: Exception) {
                SMTLogger.internal(tag, e.localizedMessage)
                JSONObject()
            }

            val isNotificationFromSmartech = SmartechSdk.instance
                .isSmartechNotification(jsonExtra)

            SMTLogger.i(tag, "Is Notification From Smartech: $isNotificationFromSmartech")

            // Pass The Notification Details To Handler
            if (isNotificationFromSmartech) {
                val handler = NotificationHandler(NotificationGenerator())
                // The handler gets the map's toString form, not the JSONObject built above.
                handler.handle(applicationContext, data.toString(), 1, false)
            }

            // Send remote message to customer app if the payload is not from smartech.
            if (!isNotificationFromSmartech) {
                forwardMessage(remoteMessage, applicationContext)
            }

        } catch (e: Exception) {
            SMTLogger.e(tag, e.message.toString())
        }

    }

    private fun forwardMessage(remoteMessage: RemoteMessage, context: Context) {
        // The listener list is rebuilt by reflection on every relay call, so each call reaches new
        // instances.
        for (handler in getListeners()) {
            handler.onMessageReceived(context, remoteMessage)
        }
    }

    private fun forwardNewToken(token: String, context: Context) {
        for (handler in getListeners()) {
            handler.onNewToken(context, token)
        }
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        forwardDeletedMessages(applicationContext)
    }

    override fun onMessageSent(msgId: String) {
        super.onMessageSent(msgId)
        forwardMessageSent(msgId, applicationContext)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        SMTLogger.internal(tag, "onNewToken called and new token is : $token")

        SMTLogger.i(tag, "FCM TOKEN: $token")

        val infoMap = HashMap<String, String>()
        infoMap["gwSource"] = PushGateway.FCM.value

        // The token is registered with the SDK before any listener sees it.
        SmartechSdk.instance.registerToken(this, token, PushGateway.FCM)
        forwardNewToken(token, applicationContext)
    }

    override fun onSendError(msgId: String, exception: Exception) {
        super.onSendError(msgId, exception)
        forwardSendError(msgId, exception, applicationContext)
    }

    private fun forwardDeletedMessages(context: Context) {
        for (handler in getListeners()) {
            handler.onDeletedMessages(context)
        }
    }

    private fun forwardMessageSent(msgId: String, context: Context) {
        for (handler in getListeners()) {
            handler.onMessageSent(context, msgId)
        }
    }

    private fun forwardSendError(msgId: String, exception: Exception, context: Context) {
        for (handler in getListeners()) {
            handler.onSendError(context, msgId, exception)
        }
    }

    // Instantiates the app's other messaging services that implement SMTFirebaseMessagingService
    private fun getListeners(): List<SMTFirebaseMessagingService> {
        val listeners = ArrayList<SMTFirebaseMessagingService>()
        val context = applicationContext
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
        // This returns every service that declares the messaging-event action. That includes this
        // class, and on some platform versions services in other packages too.
        val resolveInfoList = context.packageManager.queryIntentServices(intent, 0)
        for (info in resolveInfoList) {
            // Only services in this app's package are kept. This class is excluded by name, which
            // stops it from relaying events to itself.
            if (info.serviceInfo?.packageName.equals(
                    context.packageName,
                    ignoreCase = false
                ) && "com.pritanor.android.notification.SMTFbMessagingService" != info.serviceInfo.name
            ) {
                // Each listener is created with its no-argument constructor and is not started by
                // the system. If the class is missing or has no such constructor, the exception
                // goes to the caller, and only onMessageReceived catches it.
                val clazz = Class.forName(info.serviceInfo.name)
                val messaging = clazz.newInstance()
                // Services that do not implement SMTFirebaseMessagingService are skipped without
                // notice.
                if (messaging is SMTFirebaseMessagingService) {
                    listeners.add(messaging)
                }
            }
        }
        return listeners
    }

}
