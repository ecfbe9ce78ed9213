package com.pritanor.android.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.pritanor.android.event.EventTracker;
import com.pritanor.android.logger.SMTLogger;
import com.pritanor.android.notification.carousel.CarouselSetUp;
import com.pritanor.android.notification.models.SMTActionButtonData;
import com.pritanor.android.notification.models.SMTNotificationData;
import com.pritanor.android.utility.NotificationUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What every kind of push notification shares: the channel, a NotificationCompat builder set up
 * with the app's icons and colour, the message's action buttons, the intents of a click (content
 * intent) and of a dismissal (delete intent), which all go to SMTPNActionReceiver, and the default
 * handling of those broadcasts. Subclasses override the clean-up hooks they need.
 */
public class BaseNotification {

    /** Action of the delete intent, which SMTPNActionReceiver treats as a dismissal. */
    public static final String ACTION_DELETE = "com.pritanor.android.notif_action_delete";
    /** Extra naming the action button clicked; its presence marks an action-button broadcast. */
    public static final String EXTRA_ACTION = "smatechAction";
    public static final String EXTRA_ACTION_DEEPLINK = "actionDeeplink";
    public static final String EXTRA_PARCEL = "notificationParcel";
    public static final String EXTRA_TYPE = "type";

    private static final String TAG = BaseNotification.class.getSimpleName();
    private static final int MAX_ACTION_BUTTONS = 3;

    protected NotificationManager notificationManager;

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    public void setNotificationManager(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    /** Takes the manager to post through. */
    public void createChannel(NotificationManager manager) {
        if (manager != null) {
            notificationManager = manager;
        }
    }

    /**
     * Gets the manager and the channel ready: the message's channel when the app created it, else
     * the SDK's default channel; the data keeps the channel used.
     */
    public void prepareNotification(Context context, SMTNotificationData data) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        data.mChannelId = NotificationUtils.resolveChannelId(context, data.mChannelId);
    }

    public void prepareChannel(Context context, SMTNotificationData data) {
        prepareNotification(context, data);
    }

    /**
     * Builder for a message; [channelId] is tried as channel when the message names none that
     * exists.
     */
    public NotificationCompat.Builder buildBuilder(Context context, String title, String message, String channelId,
                                                   PendingIntent contentIntent, SMTNotificationData data) {
        String channel = NotificationUtils.resolveChannelId(context, data.mChannelId, channelId);
        NotificationCompat.Builder builder = baseBuilder(context, channel, title, message, data.mSubtitle,
                contentIntent, data.mSound, data.mSoundFile,
                createDeleteIntent(context, data.mNotificationType, data));
        addActionButtons(context, builder, data);
        return builder;
    }

    /** Builder for a message, with [subText] under the title. */
    public NotificationCompat.Builder createNotificationBuilder(Context context, String title, String message, String subText,
                                                                PendingIntent contentIntent, SMTNotificationData data) {
        String channel = NotificationUtils.resolveChannelId(context, data.mChannelId);
        NotificationCompat.Builder builder = baseBuilder(context, channel, title, message, subText, contentIntent,
                data.mSound, data.mSoundFile, createDeleteIntent(context, data.mNotificationType, data));
        addActionButtons(context, builder, data);
        return builder;
    }

    /** Builder for a carousel, whose message travels as its CarouselSetUp. */
    public NotificationCompat.Builder createBuilder(Context context, String title, String message, String subtitle,
                                                    PendingIntent contentIntent, CarouselSetUp setUp) {
        String channel = NotificationUtils.resolveChannelId(context, setUp.shareText);
        return baseBuilder(context, channel, title, message, subtitle, contentIntent, setUp.sticky, setUp.deepLink,
                createDeleteIntent(context, setUp.title, setUp));
    }

    private NotificationCompat.Builder baseBuilder(Context context, String channel, String title, String message,
                                                   String subText, PendingIntent contentIntent, boolean sound,
                                                   String soundFile, PendingIntent deleteIntent) {
        SMTNotificationOptions options = NotificationUtils.getNotificationOptions(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setSmallIcon(options.smallIconTransparentId != 0 ? options.smallIconTransparentId : options.smallIconId)
                .setContentTitle(TextUtils.isEmpty(title) ? NotificationUtils.getAppName(context) : title)
                .setContentText(message)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true);
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        if (deleteIntent != null) {
            builder.setDeleteIntent(deleteIntent);
        }
        if (!TextUtils.isEmpty(subText)) {
            builder.setSubText(subText);
        }
        Bitmap largeIcon = NotificationUtils.loadIcon(context, options.largeIconId);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        if (!TextUtils.isEmpty(options.transparentIconBgColor)) {
            try {
                builder.setColor(Color.parseColor(options.transparentIconBgColor));
            } catch (IllegalArgumentException e) {
                SMTLogger.e(TAG, "Bad colour " + options.transparentIconBgColor);
            }
        }
        if (sound) {
            Uri soundUri = TextUtils.isEmpty(soundFile) ? null : NotificationUtils.getSoundUri(context, soundFile);
            if (soundUri != null) {
                builder.setSound(soundUri);
            } else {
                builder.setDefaults(Notification.DEFAULT_SOUND);
            }
        }
        return builder;
    }

    /** One button per action of the message (at most three), each opening its own deep link. */
    protected void addActionButtons(Context context, NotificationCompat.Builder builder, SMTNotificationData data) {
        ArrayList<SMTActionButtonData> buttons = data.mActionButtonList;
        if (buttons == null) {
            return;
        }
        int count = 0;
        for (SMTActionButtonData button : buttons) {
            if (button == null || TextUtils.isEmpty(button.actionName) || count >= MAX_ACTION_BUTTONS) {
                continue;
            }
            count++;
            Bundle extras = new Bundle();
            extras.putString(EXTRA_ACTION, button.actionName);
            extras.putString(EXTRA_ACTION_DEEPLINK, button.actionDeeplink != null ? button.actionDeeplink : "");
            extras.putParcelable(EXTRA_PARCEL, data);
            Intent intent = new Intent(context, SMTPNActionReceiver.class);
            intent.putExtras(extras);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, NotificationUtils.generateNotificationId(),
                    intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.addAction(0, button.actionName, pendingIntent);
        }
    }

    /** The body click of a message: a broadcast to SMTPNActionReceiver with its type and parcel. */
    public PendingIntent createContentIntent(Context context, SMTNotificationData data) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TYPE, data.mNotificationType);
        extras.putParcelable(EXTRA_PARCEL, data);
        Intent intent = new Intent(context, SMTPNActionReceiver.class);
        intent.putExtras(extras);
        return PendingIntent.getBroadcast(context, NotificationUtils.generateNotificationId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent createDeleteIntent(Context context, String type, Parcelable parcel) {
        Bundle extras = new Bundle();
        extras.putString(EXTRA_TYPE, type);
        extras.putParcelable(EXTRA_PARCEL, parcel);
        Intent intent = new Intent(context, SMTPNActionReceiver.class);
        intent.setAction(ACTION_DELETE);
        intent.putExtras(extras);
        return PendingIntent.getBroadcast(context, NotificationUtils.generateNotificationId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Posts through the manager (fetched when not set yet). */
    protected void postNotification(Context context, int notificationId, Notification notification) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        notificationManager.notify(notificationId, notification);
    }

    /**
     * A click on the message: tracked, and its deep link (or the app) opened with its custom
     * payload.
     */
    public void handleClick(Context context, Bundle extras) {
        Parcelable parcel = extras.getParcelable(EXTRA_PARCEL);
        if (!(parcel instanceof SMTNotificationData)) {
            return;
        }
        SMTNotificationData data = (SMTNotificationData) parcel;
        String deepLink = data.mDeepLinkPath != null ? data.mDeepLinkPath : "";
        HashMap<String, String> attributes = data.mSmtAttributePayload != null ? data.mSmtAttributePayload : new HashMap<>();
        EventTracker.getInstance(context).trackEvent(data.mTrid, data.mPNMeta, deepLink, data.mSource, attributes,
                data.mIsScheduledPN);
        NotificationUtils.sendClickEvent(context, deepLink, data.mCustomPayload);
    }

    /** A dismissal (or a click ending the message): runs the clean-up hooks. */
    public void handleDismiss(Context context, Bundle extras) {
        handleBroadcastExtras(context, extras);
    }

    public void handleBroadcastExtras(Context context, Bundle extras) {
        restoreSetUp(context, extras);
    }

    public void restoreSetUp(Context context, Bundle extras) {
        restoreState(context, extras);
    }

    public void restoreState(Context context, Bundle extras) {
        restoreNotification(context, extras);
    }

    /** Default clean-up: the message's downloaded media file is deleted. */
    public void restoreNotification(Context context, Bundle extras) {
        Parcelable parcel = extras.getParcelable(EXTRA_PARCEL);
        if (parcel instanceof SMTNotificationData) {
            NotificationUtils.deleteFile(((SMTNotificationData) parcel).mMediaLocalPath);
        }
    }
}
