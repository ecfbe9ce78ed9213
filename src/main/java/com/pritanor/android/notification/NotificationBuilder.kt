package com.pritanor.android.notification

import android.content.Context
import androidx.core.app.NotificationCompat
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.utility.NotificationUtils

/**
 * The plain notification: title, message (expandable), subtitle, action buttons; a click opens
 * the message's deep link through SMTPNActionReceiver.
 */
open class NotificationBuilder : BaseNotification() {

    open fun build(context: Context, data: SMTNotificationData) {
        if (data.notificationId == 0) {
            data.notificationId = NotificationUtils.generateNotificationId()
        }
        prepareNotification(context, data)
        val builder = createNotificationBuilder(
            context,
            data.mTitle ?: "",
            data.mMessage ?: "",
            data.mSubtitle ?: "",
            createContentIntent(context, data),
            data
        )
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(data.mMessage ?: ""))
        postNotification(context, data.notificationId, builder.build())
    }
}
