package com.pritanor.android.notification

import android.content.Context
import androidx.core.app.NotificationCompat
import com.pritanor.android.media.MediaDownloader
import com.pritanor.android.notification.models.SMTNotificationData
import com.pritanor.android.utility.NotificationUtils

/**
 * A notification with a big picture: the image of the payload is downloaded first; without it
 * (no URL, failed download) the plain notification is shown.
 */
class BigImageNotification : NotificationBuilder() {

    override fun build(context: Context, data: SMTNotificationData) {
        if (data.notificationId == 0) {
            data.notificationId = NotificationUtils.generateNotificationId()
        }
        if (!data.mMediaLocalPath.isNullOrEmpty()) {
            showWithImage(context, data)
            return
        }
        MediaDownloader().download(context, data, object : MediaDownloader.DownloadListener {
            override fun onDownloadSuccess(notification: SMTNotificationData) {
                showWithImage(context, notification)
            }

            override fun onDownloadFailure(notification: SMTNotificationData) {
                super@BigImageNotification.build(context, notification)
            }
        })
    }

    private fun showWithImage(context: Context, data: SMTNotificationData) {
        val picture = NotificationUtils.getBitmapFromPath(data.mMediaLocalPath)
        if (picture == null) {
            super.build(context, data)
            return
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
        builder.setStyle(
            NotificationCompat.BigPictureStyle()
                .bigPicture(picture)
                .setSummaryText(data.mMessage ?: "")
        )
        postNotification(context, data.notificationId, builder.build())
    }
}
