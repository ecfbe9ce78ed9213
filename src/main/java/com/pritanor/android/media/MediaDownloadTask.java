/*
 * Downloads a notification's media on a background thread and reports the result to a listener
 * afterwards. doInBackground hands the notification to downloadMedia, which picks a downloader by
 * notification type and writes the local path and download status onto that same notification
 * object. onPostExecute then reads the status back to choose between the listener's onSuccess and
 * onFailure. The notification is changed in place and returned, not copied.
 */
package com.pritanor.android.media;

import android.content.Context;
import android.os.AsyncTask;

import com.pritanor.android.notification.NotificationType;
import com.pritanor.android.notification.models.SMTNotificationData;

import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.Unit;

public final class MediaDownloadTask extends AsyncTask<Unit, Unit, SMTNotificationData> {

    public final WeakReference<Context> contextRef;
    public final SMTNotificationData notification;
    public final MediaDownloader.DownloadListener listener;

    public MediaDownloadTask(WeakReference<Context> context, SMTNotificationData notification, MediaDownloader.DownloadListener listener) {
        this.contextRef = context;
        this.notification = notification;
        this.listener = listener;
    }

    @Override
    public SMTNotificationData doInBackground(Unit... params) {
        // When the context has already been collected, nothing is downloaded and the status stays
        // as it arrived, so onPostExecute calls onFailure unless that status was already
        // COMPLETED.
        if (null != contextRef.get()) {
            downloadMedia(notification, Objects.requireNonNull(contextRef.get()));
        }
        return notification;
    }

    private void downloadMedia(SMTNotificationData notification, Context context) {
        String downloadedPath;

        // Only the BIG_IMAGE type uses BigImageDownloader; every other type, including a null one,
        // goes to ImageDownloader.
        if (Objects.equals(notification.getMNotificationType(), NotificationType.BIG_IMAGE.getValue()))
            downloadedPath = new BigImageDownloader(context, notification.getMMediaUrl(), Objects.requireNonNullElse(notification.getMNotificationType(), ""), notification.getMIsForInbox()).download();
        else
            downloadedPath = new ImageDownloader(context, notification.getMMediaUrl(), Objects.requireNonNullElse(notification.getMNotificationType(), ""), notification.getMIsForInbox()).download();

        // FAILED is written first so that a null path from the downloader leaves the failure
        // status in place; a non-null path then overwrites it with COMPLETED.
        notification.setMDownloadStatus(MediaDownloader.DownloadStatus.FAILED.getValue());

        if (downloadedPath != null) {
            notification.setMMediaLocalPath(downloadedPath);
            notification.setMDownloadStatus(MediaDownloader.DownloadStatus.COMPLETED.getValue());
        }
    }

    @Override
    public void onPostExecute(SMTNotificationData notification) {
        super.onPostExecute(notification);

        // Any status other than COMPLETED, whether FAILED or one never set because no download
        // ran, leads to onFailure.
        if (notification.getMDownloadStatus() == MediaDownloader.DownloadStatus.COMPLETED.getValue())
            listener.onSuccess();
        else
            listener.onFailure();
    }
}
