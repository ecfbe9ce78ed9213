/*
 * Runs as an Android service that is started, not bound, and drives one AudioPlayer for
 * notification audio. onCreate builds the player, onStartCommand reads an integer action code from
 * the intent and hands the Notification or Progress extra to the pause, play, stop or seek
 * methods, and onDestroy releases the player and calls stopSelf. The action codes and three key
 * names are static finals set in the static initializer and exposed through static getters and
 * through Companion, whose methods forward to those getters.
 */
package com.pritanor.android.inbox.helpers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcelable;

import com.pritanor.android.notification.models.SMTNotificationData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SMTInboxAudioPlayerService extends Service {
    public static final Companion Companion;
    public static final int ACTION_RESUME;
    public static final int ACTION_PAUSE;
    public static final int ACTION_DESTROY;
    public static final String ACTION_KEY;
    public static final String PROGRESS_RATE_KEY;
    public static final String MAX_DURATION_KEY;
    public static final int ACTION_START;
    public static final int ACTION_UNKNOWN;
    public static final int ACTION_SEEK;
    public static final int ACTION_PLAY;
    public static final int ACTION_STOP;
    /**
     * Stays null until onCreate runs; every method that uses it checks for null first, so calls
     * made before onCreate do nothing to audio.
     */
    public AudioPlayer audioPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        // Keeps a player already assigned to this public field instead of replacing it.
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player before stopSelf; the field keeps its reference afterwards.
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        stopService();
    }

    
    /**
     * Rejects a null notification before touching the player, even when audioPlayer is null.
     */
    public final void pauseNotificationAudio(SMTNotificationData notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        if (audioPlayer != null) {
            audioPlayer.pause(notification);
        }
    }

    
    
    private void stopService() {
        stopSelf();
    }

    public final void playNotificationAudio(SMTNotificationData notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        if (audioPlayer != null) {
            audioPlayer.play(notification);
        }
    }

    /**
     * Calls stopService even when audioPlayer is null, so a stop command always ends the service.
     */
    public final void stopNotificationAudio(SMTNotificationData notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        if (audioPlayer != null) {
            audioPlayer.stop(notification);
        }
        stopService();
    }

    /**
     * The static getters return the static fields; each Companion method calls one of them.
     */
    public static final String getActionKey() {
        return ACTION_KEY;
    }

    /**
     * Passes position through without a range check; onStartCommand supplies the Progress extra,
     * which defaults to 0.
     */
    public final void seekAudio(int position) {
        if (audioPlayer != null) {
            audioPlayer.seekTo(position);
        }
    }

    public static final int getActionPause() {
        return ACTION_PAUSE;
    }

    public static final String getMaxDurationKey() {
        return MAX_DURATION_KEY;
    }

    public static final int getActionStart() {
        return ACTION_START;
    }

    /**
     * Returning null means clients cannot bind, so commands arrive only through started intents
     * handled in onStartCommand.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static final int getActionDestroy() {
        return ACTION_DESTROY;
    }

    public static final String getProgressRateKey() {
        return PROGRESS_RATE_KEY;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent leaves action null, so no branch runs. A missing "Action" extra reads as
        // 0, which equals ACTION_UNKNOWN and matches no branch either.
        Integer action = intent != null ? Integer.valueOf(intent.getIntExtra("Action", 0)) : null;
        if (action != null && action.intValue() == ACTION_RESUME) {
            Parcelable parcelableExtra = intent.getParcelableExtra("Notification");
            Intrinsics.checkNotNullExpressionValue(parcelableExtra, "intent.getParcelableExtra(\"Notification\")");
            pauseNotificationAudio((SMTNotificationData) parcelableExtra);
        } else if (action != null && action.intValue() == ACTION_PLAY) {
            // checkNotNullExpressionValue throws when the Notification extra is missing, before
            // the cast, which throws ClassCastException for any other Parcelable type.
            Parcelable parcelableExtra = intent.getParcelableExtra("Notification");
            Intrinsics.checkNotNullExpressionValue(parcelableExtra, "intent.getParcelableExtra(\"Notification\")");
            playNotificationAudio((SMTNotificationData) parcelableExtra);
        } else if (action != null && action.intValue() == ACTION_STOP) {
            Parcelable parcelableExtra = intent.getParcelableExtra("Notification");
            Intrinsics.checkNotNullExpressionValue(parcelableExtra, "intent.getParcelableExtra(\"Notification\")");
            stopNotificationAudio((SMTNotificationData) parcelableExtra);
        } else if (action != null && action.intValue() == ACTION_SEEK) {
            // Codes 1 to 3 (start, pause, destroy) match none of these branches and only return
            // START_STICKY.
            seekAudio(intent.getIntExtra("Progress", 0));
        }
        // START_STICKY: if the process is killed, the system may restart the service
        // with a null intent, which the null check above handles.
        return START_STICKY;
    }

    public static final int getActionUnknown() {
        return ACTION_UNKNOWN;
    }

    public static final int getActionResume() {
        return ACTION_RESUME;
    }

    public static final int getActionPlay() {
        return ACTION_PLAY;
    }

    public static final int getActionSeek() {
        return ACTION_SEEK;
    }

    public static final int getActionStop() {
        return ACTION_STOP;
    }

    static {
        // These finals are assigned here rather than with constant initializers, so they are not
        // compile-time constants and cannot be switch case labels; onStartCommand tests them in an
        // if/else chain. For example, an intent with Action 7 matches ACTION_SEEK.
        Companion companion = new Companion(null);
        Companion = companion;
        ACTION_KEY = "AudioAction";
        PROGRESS_RATE_KEY = "AudioProgressRate";
        MAX_DURATION_KEY = "AudioMaxDuration";
        ACTION_UNKNOWN = 0;
        ACTION_START = 1;
        ACTION_PAUSE = 2;
        ACTION_DESTROY = 3;
        ACTION_RESUME = 4;
        ACTION_PLAY = 5;
        ACTION_STOP = 6;
        ACTION_SEEK = 7;
    }

    /**
     * Every method forwards to the matching static getter, so both paths yield the same values.
     */
    public static final class Companion {
        public Companion() {
        }

        public final int getActionStop() {
            return SMTInboxAudioPlayerService.getActionStop();
        }

        public final int getActionDestroy() {
            return SMTInboxAudioPlayerService.getActionDestroy();
        }

        public final int getActionPlay() {
            return SMTInboxAudioPlayerService.getActionPlay();
        }

        public final int getActionStart() {
            return SMTInboxAudioPlayerService.getActionStart();
        }

        public final int getActionPause() {
            return SMTInboxAudioPlayerService.getActionPause();
        }

        public final String getProgressRateKey() {
            return SMTInboxAudioPlayerService.getProgressRateKey();
        }

        public final int getActionUnknown() {
            return SMTInboxAudioPlayerService.getActionUnknown();
        }

        public final int getActionResume() {
            return SMTInboxAudioPlayerService.getActionResume();
        }

        public final int getActionSeek() {
            return SMTInboxAudioPlayerService.getActionSeek();
        }

        public final String getActionKey() {
            return SMTInboxAudioPlayerService.getActionKey();
        }

        public final String getMaxDurationKey() {
            return SMTInboxAudioPlayerService.getMaxDurationKey();
        }

        /**
         * Delegates to the no-argument constructor and ignores the marker, which the static
         * initializer passes as null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
