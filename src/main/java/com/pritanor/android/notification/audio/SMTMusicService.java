/*
 * Plays a notification's downloaded audio file in a started service and keeps a foreground
 * notification in step with playback. Each start intent may carry an SMTNotificationData parcel. A
 * parcel for another notification id stops the current audio, prepares the new file and repaints
 * the old notification as paused. A parcel for the stored id replaces the stored data and
 * dispatches on its action. mediaPlayer and notificationData are shared with the thread
 * MediaPreparer runs on, so preparing and releasing lock the service; playback begins in
 * onPrepared, and onCompletion rewinds and shows the completed state.
 */
package com.pritanor.android.notification.audio;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.pritanor.android.notification.models.SMTNotificationData;
import com.pritanor.android.utility.NotificationUtils;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import kotlin.jvm.internal.Ref;

public final class SMTMusicService extends Service implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    /**
     * Registered in onCreate and unregistered in onDestroy, so it receives dismiss broadcasts only
     * while the service exists.
     */
    public final MessageReceiver receiver = new MessageReceiver();
    /**
     * Created lazily by preparePlayer and set back to null on release; each use checks for null
     * first.
     */
    public MediaPlayer mediaPlayer;

    /**
     * The notification being played. Its id tells a repeat from a switch, and showNotification
     * throws when it is null.
     */
    public SMTNotificationData notificationData;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerDismissReceiver();
    }

    /**
     * Static entry point that lets MediaPreparer reach the private preparePlayer from its own
     * thread.
     */
    public static final void preparePlayerFor(SMTMusicService service, String localPath) {
        service.preparePlayer(localPath);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        // Shares the service lock with preparePlayer, so a preparation still running on a
        // MediaPreparer thread finishes before the player is released.
        synchronized (this) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        super.onDestroy();
    }

    /**
     * Holds the service lock whether it is called from onStartCommand or from a MediaPreparer
     * thread. For a regular file it sets the data source and registers this service as the
     * listener, then calls the blocking prepare(). Any throwable, such as an IOException, leaves
     * unchanged through sneakyThrow.
     */
    private final synchronized void preparePlayer(String localPath) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            File file = new File(localPath);
            if (file.isFile() && file.exists()) {
                if (mediaPlayer != null) mediaPlayer.setDataSource(localPath);
                if (mediaPlayer != null) mediaPlayer.setOnPreparedListener(this);
                if (mediaPlayer != null) mediaPlayer.setOnCompletionListener(this);
                if (mediaPlayer != null) mediaPlayer.prepare();
            } else {
                // Missing file: the stored data, which is already the new one during a switch, is
                // redrawn as not playing with ACTION_NO_MUSIC. The service then leaves the
                // foreground and stops.
                SMTNotificationData data = notificationData;
                if (data != null) {
                    data.setPlaying(false);
                    data.setAction("ACTION_NO_MUSIC");
                    showNotification(data);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stopForeground(true);
                }
                stopSelf();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Promotes the service to the foreground under the data's id, so a later call with the same id
     * replaces the shown notification. Null data throws a NullPointerException.
     */
    private final void showNotification(SMTNotificationData notificationData) {
        Integer notificationId = notificationData != null ? Integer.valueOf(notificationData.getNotificationId()) : null;
        if (notificationId == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            startForeground(notificationId, AudioNotification.Companion.getInstance().buildNotification(this, notificationData,
                                                                                                       false));

        }
    }

    /**
     * Example: while id 5 plays, a parcel for id 7 with ACTION_INIT stops and resets the player,
     * prepares id 7 and shows it playing, then redraws id 5 as paused. It returns before the
     * action switch. The first parcel counts as a switch unless it asks to close or stop, since no
     * data is stored yet.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {

            Bundle bundle = intent.getExtras();
            SMTNotificationData data = (bundle != null && bundle.containsKey("notificationParcel")) ? bundle.getParcelable(
                    "notificationParcel") : null;
            if (data != null) {
                int inputMessageId = data.getNotificationId();

                SMTNotificationData current = notificationData;
                // Same notification: take over the new data; otherwise switch to the new audio unless it asks to close or stop.
                if (current != null && inputMessageId == current.getNotificationId() && notificationData != null) {
                    notificationData = data;
                } else if (!Intrinsics.areEqual(data.getAction(), "ACTION_CLOSE")
                        && !Intrinsics.areEqual(data.getAction(), "ACTION_STOP")) {
                    // MediaPlayer accepts setDataSource only in its idle state, so the old
                    // playback is stopped and reset before the new file is loaded.
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                    if (mediaPlayer != null) {
                        mediaPlayer.reset();
                    }
                    String mMediaLocalPath = data.getMMediaLocalPath();
                    if (mMediaLocalPath == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    SMTNotificationData previousData = notificationData;
                    notificationData = data;
                    // Checked before preparePlayer, because for a missing file preparePlayer shows
                    // the no-music state and stops the service; the playing notification is then
                    // skipped.
                    boolean hasAudio = new File(mMediaLocalPath).isFile();
                    preparePlayer(mMediaLocalPath);
                    if (hasAudio) {
                        data.setPlaying(true);
                        showNotification(data);
                    }
                    // The previously playing notification is redrawn as paused.
                    if (previousData != null) {
                        previousData.setPlaying(false);
                        AudioNotification instance = AudioNotification.Companion.getInstance();
                        SMTNotificationData previous = previousData;
                        if (previous == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }

                        instance.refreshNotification(this, previous);
                    }

                    notificationData = data;
                    return super.onStartCommand(intent, flags, startId);
                }
            }

            // Reached with no parcel, with a parcel for the stored id, or with a parcel for
            // another id that asks to close or stop. In that last case notificationData is
            // unchanged, so the earlier notification's action is the one dispatched.
            if (notificationData != null) {
                String action = notificationData.getAction();
                if (action != null) {
                    switch (action) {
                        case "ACTION_INIT":

                            Ref.ObjectRef<String> audioFilePath = new Ref.ObjectRef<>();
                            String mediaLocalPath = notificationData.getMMediaLocalPath();
                            audioFilePath.element = mediaLocalPath;
                            if (!(mediaLocalPath == null || mediaLocalPath.length() == 0)) {

                                // Runs on a new thread so the blocking prepare() stays off the
                                // main thread that calls onStartCommand.
                                new Thread(new MediaPreparer(audioFilePath, this, intent, flags, startId)).start();

                            }
                            break;
                        case "ACTION_PLAY":

                            play();
                            break;
                        case "ACTION_PAUSE":

                            pause();
                            break;
                        case "ACTION_STOP":

                            releasePlayer();
                            break;
                        case "ACTION_CLOSE":

                            releasePlayer();
                            break;
                        case "ACTION_PLAY_PAUSE":

                            togglePlayPause();
                            break;
                        default:
                            break;
                    }
                }
            }

        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * A null player counts as not playing, so play() is tried and does nothing. notificationData
     * is non-null here because only the switch, which is guarded on it, calls this.
     */
    private final void togglePlayPause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pause();
        } else {
            play();
        }
        showNotification(notificationData);
    }

    private final void registerDismissReceiver() {
        IntentFilter intentFilter = new IntentFilter("com.smartech.AUDIO_NOTIF_DISMISS");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    public final void play() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public final void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public final void resume() {
        play();
    }

    /**
     * Besides releasing the player, it deletes the audio file named by the stored data and clears
     * mediaPlayer, so later play and pause calls do nothing. It locks the service like
     * preparePlayer.
     */
    private final synchronized void releasePlayer() {
        if (mediaPlayer != null) {

            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (notificationData != null) {
            String mediaLocalPath = notificationData.getMMediaLocalPath();
            if (mediaLocalPath != null) {
                NotificationUtils.INSTANCE.deleteFile(mediaLocalPath);
            }
        }
        mediaPlayer = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        stopSelf();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        resume();
    }

    /**
     * Pauses and rewinds to 0 ms so a later play starts over, then redraws the notification as not
     * playing with ACTION_COMPLETED.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        pause();
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(0);
        }
        SMTNotificationData notificationData = this.notificationData;
        if (notificationData != null) {
            notificationData.setPlaying(false);
            notificationData.setAction("ACTION_COMPLETED");
            showNotification(notificationData);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
