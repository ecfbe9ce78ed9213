package com.pritanor.android.notification

import android.content.Context
import com.pritanor.android.notification.audio.AudioNotification
import com.pritanor.android.notification.carousel.CarouselPortraitNotification
import com.pritanor.android.notification.carousel.SMTCarouselLandscapePNGenerator
import com.pritanor.android.notification.gif.GifNotification
import com.pritanor.android.notification.models.SMTNotificationData
import java.lang.ref.WeakReference

/**
 * Shows a parsed message with the renderer of its type: plain, big image, carousel (portrait,
 * landscape), GIF or audio.
 */
open class NotificationGenerator {

    open fun generate(context: Context, data: SMTNotificationData) {
        val appContext = context.applicationContext ?: context
        when (NotificationType.fromValue(data.mNotificationType)) {
            NotificationType.CAROUSEL_PORTRAIT ->
                CarouselPortraitNotification(WeakReference(appContext)).display(data, 0)
            NotificationType.CAROUSEL_LANDSCAPE ->
                SMTCarouselLandscapePNGenerator(WeakReference(appContext)).show(data, 0)
            NotificationType.GIF ->
                GifNotification.getInstance(WeakReference(appContext)).show(appContext, data, 0)
            NotificationType.AUDIO ->
                AudioNotification.getInstance().showAudioNotification(appContext, data, 0)
            NotificationType.BIG_IMAGE ->
                BigImageNotification().build(appContext, data)
            else ->
                NotificationBuilder().build(appContext, data)
        }
    }
}
