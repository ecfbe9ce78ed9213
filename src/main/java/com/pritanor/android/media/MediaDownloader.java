package com.pritanor.android.media;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pritanor.android.db.DataBaseService;
import com.pritanor.android.notification.NotificationHandler;
import com.pritanor.android.notification.NotificationType;
import com.pritanor.android.notification.models.SMTCarouselItemData;
import com.pritanor.android.notification.models.SMTNotificationData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads the media of a message off the main thread: its image, GIF or audio file (through
 * MediaDownloadTask), or every image of a carousel. The message is updated in place (local paths,
 * download status) and handed back to the listener on the main thread.
 */
public class MediaDownloader {

    private static final ExecutorService CAROUSEL_EXECUTOR = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "smt-media");
        thread.setDaemon(true);
        return thread;
    });

    public enum DownloadStatus {
        NOT_STARTED(0),
        IN_PROGRESS(1),
        COMPLETED(2),
        FAILED(3);

        private final int value;

        DownloadStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Result of a download. Callers implement the pair of methods they know; each default hands
     * on to the next name of the same result, so any of them receives it.
     */
    public interface DownloadListener {
        default void onDownloadSuccess(SMTNotificationData notification) {
            onSuccess(notification);
        }

        default void onDownloadFailure(SMTNotificationData notification) {
            onDownloadFailed(notification);
        }

        default void onDownloadFailed(SMTNotificationData notification) {
            onFailure(notification);
        }

        default void onSuccess(SMTNotificationData notification) {
        }

        default void onFailure(SMTNotificationData notification) {
        }

        /** Result without the message, as MediaDownloadTask reports it. */
        default void onSuccess() {
        }

        default void onFailure() {
        }
    }

    public void downloadMedia(Context context, SMTNotificationData notification, DownloadListener listener) {
        download(context, notification, listener);
    }

    public void download(Context context, final SMTNotificationData notification, final DownloadListener listener) {
        notification.setMDownloadStatus(DownloadStatus.IN_PROGRESS.getValue());
        String type = notification.getMNotificationType();
        boolean carousel = NotificationType.CAROUSEL_PORTRAIT.getValue().equals(type)
                || NotificationType.CAROUSEL_LANDSCAPE.getValue().equals(type);
        if (carousel) {
            downloadCarousel(context, notification, listener);
            return;
        }
        if (TextUtils.isEmpty(notification.getMMediaUrl())) {
            fail(notification, listener);
            return;
        }
        new MediaDownloadTask(new WeakReference<>(context.getApplicationContext() != null ? context.getApplicationContext() : context),
                notification, new DownloadListener() {
            @Override
            public void onSuccess() {
                keep(context, notification);
                listener.onDownloadSuccess(notification);
            }

            @Override
            public void onFailure() {
                if (notification.getMMediaLocalPath() == null) {
                    notification.setMMediaLocalPath("");
                }
                listener.onDownloadFailure(notification);
            }
        }).executeOnExecutor(CAROUSEL_EXECUTOR);
    }

    private void downloadCarousel(Context context, final SMTNotificationData notification, final DownloadListener listener) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final ArrayList<SMTCarouselItemData> items = notification.getMCarouselList();
        if (items == null || items.isEmpty()) {
            fail(notification, listener);
            return;
        }
        final String type = notification.getMNotificationType();
        final boolean forInbox = notification.getMIsForInbox();
        CAROUSEL_EXECUTOR.execute(() -> {
            int downloaded = 0;
            for (SMTCarouselItemData item : items) {
                String localPath = item.getMMediaLocalPath();
                if (!TextUtils.isEmpty(localPath) && new java.io.File(localPath).isFile()) {
                    downloaded++;
                    continue;
                }
                if (TextUtils.isEmpty(item.getImgUrl())) {
                    continue;
                }
                String path = new ImageDownloader(appContext, item.getImgUrl(), type, forInbox).download();
                if (path != null) {
                    item.setMMediaLocalPath(path);
                    downloaded++;
                }
            }
            final boolean success = downloaded > 0;
            notification.setMDownloadStatus(success ? DownloadStatus.COMPLETED.getValue() : DownloadStatus.FAILED.getValue());
            new Handler(Looper.getMainLooper()).post(() -> {
                if (success) {
                    keep(appContext, notification);
                    listener.onDownloadSuccess(notification);
                } else {
                    listener.onDownloadFailure(notification);
                }
            });
        });
    }

    /** The stored message keeps its downloaded files, and an open inbox lists it again to draw them. */
    private static void keep(Context context, SMTNotificationData notification) {
        if (DataBaseService.getInstance(new WeakReference<>(context)).updateMedia(notification)) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(NotificationHandler.ACTION_INBOX_REFRESH));
        }
    }

    private void fail(final SMTNotificationData notification, final DownloadListener listener) {
        notification.setMDownloadStatus(DownloadStatus.FAILED.getValue());
        if (notification.getMMediaLocalPath() == null) {
            notification.setMMediaLocalPath("");
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onDownloadFailure(notification));
    }
}
