/*
 * Shows one audio notification as an inbox row with title, timestamp, message, a play/pause
 * button, a loading spinner and a seek bar, and drives playback through SMTInboxAudioPlayerService
 * intents. Tapping play marks the row clicked, then either downloads the media through
 * MediaDownloader or registers a local broadcast receiver filtered on the notification's trid and
 * sends the service a play intent. Broadcasts from the service then set the icon, the audioPlaying
 * flag and the seek bar. Seek, toggle and stop intents go out only while that flag is true.
 * Detaching from the window or becoming not visible stops playback.
 */
package com.pritanor.android.inbox.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.pritanor.android.R;
import com.pritanor.android.inbox.helpers.SMTInboxAudioPlayerService;
import com.pritanor.android.logger.SMTLogger;
import com.pritanor.android.media.MediaDownloader;
import com.pritanor.android.notification.models.SMTNotificationData;
import com.pritanor.android.utility.NotificationUtils;

import kotlin.jvm.internal.Intrinsics;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class AudioNotificationView extends BaseInboxView {
    /**
     * Inflating with this view as root returns this view itself, so the click listener set on
     * mView covers the whole row.
     */
    public View mView;
    /**
     * Set to true only through showPauseIcon, which runs on the service's start broadcast, or
     * through the setter; showPlayIcon and stopPlayback clear it.
     */
    public boolean audioPlaying;
    public SeekBar audioSeekBar;
    /**
     * Registered in beginPlayback with a filter on the current trid; stopListening, stopPlayback
     * and onDetachedFromWindow unregister it.
     */
    public final BroadcastReceiver playbackReceiver;

    public AudioNotificationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflated before the receiver is built, so mView and audioSeekBar are set for every later
        // call.
        inflateLayout();
        playbackReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                // The filter already matches the trid used at registration, but this compares
                // against the notification bound now, so broadcasts that arrive after the row was
                // rebound to another notification are ignored.
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null,
                        getMNotificationData$smartech_release().getMTrid())) {
                    SMTInboxAudioPlayerService.Companion audioService = SMTInboxAudioPlayerService.Companion;
                    // A broadcast without the action extra reads as 0.
                    int action = intent.getIntExtra(audioService.getActionKey(), 0);
                    if (action == audioService.getActionUnknown()) {
                        stopPlayback();
                    } else if (action == audioService.getActionStart()) {
                        showPauseIcon();
                        setSeekProgress(
                                intent.getIntExtra(audioService.getMaxDurationKey(), 0),
                                intent.getIntExtra(audioService.getProgressRateKey(), 0));
                    } else if (action == audioService.getActionPause()) {
                        // The pause action shows the play-error toast and puts back the play icon,
                        // which also clears audioPlaying.
                        showError(context.getString(R.string.audio_play_error));
                        showPlayIcon();
                    } else if (action == audioService.getActionDestroy()) {
                        // Destroy only updates the bar, leaving the icon and the flag as they are.
                        setSeekProgress(
                                intent.getIntExtra(audioService.getMaxDurationKey(), 0),
                                intent.getIntExtra(audioService.getProgressRateKey(), 0));
                    }
                }
            }
        };
    }

    /**
     * Detaches from broadcasts without resetting the seek bar, so the thumb keeps its last
     * position.
     */
    private void stopListening() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(playbackReceiver);
        showPlayIcon();
    }

    private void stopPlayback() {
        if (audioPlaying) {
            // Clearing the flag before stopAudioService makes that call return at once, so
            // stopAudioService and stopPlayback don't keep calling each other.
            audioPlaying = false;
            stopAudioService();
        }
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(playbackReceiver);
        audioPlaying = false;
        // Setting both the max and the progress to 0 empties the bar.
        setSeekProgress(0, 0);
        showPlayIcon();
    }

    /**
     * Sends the service the resume action for this notification and stops listening; nothing is
     * sent until a start broadcast has set audioPlaying.
     */
    private void pausePlayback() {
        if (audioPlaying) {
            Intent intent = new Intent(getContext(), SMTInboxAudioPlayerService.class);
            intent.putExtra("Action", SMTInboxAudioPlayerService.Companion.getActionResume());
            intent.putExtra("Notification", getMNotificationData$smartech_release());
            getContext().startService(intent);
            stopListening();
        }
    }

    private void beginPlayback() {
        // The receiver is registered before the service is started, so broadcasts the service
        // sends for this trid reach the row.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                playbackReceiver,
                new IntentFilter(getMNotificationData$smartech_release().getMTrid()));

        Intent intent = new Intent(getContext(), SMTInboxAudioPlayerService.class);
        intent.putExtra("Notification", getMNotificationData$smartech_release());
        intent.putExtra("Action", SMTInboxAudioPlayerService.Companion.getActionPlay());
        getContext().startService(intent);
    }

    private void setupClickListener() {
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on the row opens the notification's deeplink path.
                onNotificationClicked(getMNotificationData$smartech_release().getMDeepLinkPath());
            }
        });
    }

    private void showPauseIcon() {
        audioPlaying = true;
        ((ImageView) mView.findViewById(R.id.play_pause)).setImageResource(R.drawable.ic_pause_black_24dp);
    }

    private void showPlayIcon() {
        audioPlaying = false;
        ((ImageView) mView.findViewById(R.id.play_pause)).setImageResource(R.drawable.ic_play_arrow_black_24dp);
    }

    private void setupSeekBar() {
        // Only releasing the thumb sends a seek, so a whole drag produces one seek at its final
        // position.
        audioSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                sendSeek(seekBar != null ? Integer.valueOf(seekBar.getProgress()) : null);
            }
        });
    }

    /**
     * Fills the row from the bound notification and wires the play button and seek bar.
     * setNotificationData must set the data before calling this.
     */
    private void bindContent() {
        ((AppCompatTextView) mView.findViewById(R.id.tv_audio_title))
                .setText(getMNotificationData$smartech_release().getMTitle());
        ((AppCompatTextView) mView.findViewById(R.id.tv_audio_timestamp))
                .setText(NotificationUtils.INSTANCE.formatTimestamp(
                        getMNotificationData$smartech_release().getMPublishedTimeStamp()));
        ((AppCompatTextView) mView.findViewById(R.id.tv_audio_content))
                .setText(getMNotificationData$smartech_release().getMMessage());
        ((ImageView) mView.findViewById(R.id.play_pause)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playMedia();
            }
        });
        setupSeekBar();
        // A download still running for this notification, for example when a recycled row is
        // rebound to it, keeps the spinner in place of the play button.
        if (getMNotificationData$smartech_release().getMIsDownloadInProgress()) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void showLoading() {
        ((ProgressBar) mView.findViewById(R.id.loadingProgressBar)).setVisibility(View.VISIBLE);
        ((ImageView) mView.findViewById(R.id.play_pause)).setVisibility(View.GONE);
    }

    /**
     * Sends the stop action for this notification, then resets the row through stopPlayback.
     */
    private void stopAudioService() {
        if (audioPlaying) {
            Intent intent = new Intent(getContext(), SMTInboxAudioPlayerService.class);
            intent.putExtra("Action", SMTInboxAudioPlayerService.Companion.getActionStop());
            intent.putExtra("Notification", getMNotificationData$smartech_release());
            getContext().startService(intent);
            stopPlayback();
        }
    }

    public final SeekBar getMAudioSeekBar() {
        return audioSeekBar;
    }

    public final boolean getMIsAudioPlaying() {
        return audioPlaying;
    }

    public final View getMView() {
        return mView;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops playback when the row leaves the window, for example when it scrolls out and is
        // recycled.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(playbackReceiver);
        stopAudioService();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Both INVISIBLE and GONE stop playback.
        if (visibility != View.VISIBLE) {
            stopAudioService();
        }
    }

    public final void setMAudioSeekBar(SeekBar seekBar) {
        audioSeekBar = seekBar;
    }

    /**
     * Changes only the flag, not the icon.
     */
    public final void setMIsAudioPlaying(boolean playing) {
        audioPlaying = playing;
    }

    public final void setMView(View view) {
        mView = view;
    }

    @Override
    public void setNotificationData(SMTNotificationData notificationData) {
        // The data is stored first because every later step reads it. The background is set last,
        // so it reflects the current status.
        setData(notificationData);
        bindContent();
        setupClickListener();
        updateBackground();
    }

    private void downloadAndPlay() {
        // Marks the notification for inbox use before it is handed to the downloader.
        getMNotificationData$smartech_release().setMIsForInbox(true);
        // The in-progress flag stops a second tap from starting another download; that tap only
        // shows the spinner.
        if (!getMNotificationData$smartech_release().getMIsDownloadInProgress()) {
            getMNotificationData$smartech_release().setMIsDownloadInProgress(true);
            // Kept so that the flag is cleared on the notification that was requested, even if the
            // row has since been rebound to another one.
            final SMTNotificationData requestedData = getMNotificationData$smartech_release();
            MediaDownloader preLoadAudio = new MediaDownloader();
            preLoadAudio.download(getContext(), getMNotificationData$smartech_release(),
                    new MediaDownloader.DownloadListener() {
                        @Override
                        public void onDownloadFailed(SMTNotificationData notificationData) {
                            requestedData.setMIsDownloadInProgress(false);
                            // The row's UI changes only if it still shows the trid that was
                            // downloaded.
                            if (Intrinsics.areEqual(notificationData.getMTrid(),
                                    getMNotificationData$smartech_release().getMTrid())) {
                                hideLoading();
                                getMNotificationData$smartech_release().setMIsDownloadInProgress(false);
                                hideLoading();
                            }
                        }

                        @Override
                        public void onDownloadSuccess(SMTNotificationData notificationData) {
                            requestedData.setMIsDownloadInProgress(false);
                            if (Intrinsics.areEqual(notificationData.getMTrid(),
                                    getMNotificationData$smartech_release().getMTrid())) {
                                getMNotificationData$smartech_release().setMIsDownloadInProgress(false);
                                hideLoading();

                                // The notification returned by the downloader replaces the bound
                                // one, so later taps read its fields.
                                setMNotificationData$smartech_release(notificationData);

                                // Playback starts only if the row is still shown and attached to a
                                // window; otherwise the case is only logged.
                                if (!isShown() || !isAttachedToWindow()) {
                                    SMTLogger.INSTANCE.e("InboxAudioView",
                                            "view isn't in focus so ingnoring playback isShown " + isShown()
                                                    + " is attached " + isAttachedToWindow());
                                } else {
                                    beginPlayback();
                                }
                            }
                        }
                    });
        } else {
            showLoading();
        }
    }

    private void validateAndDownload() {
        String mediaUrl = getMNotificationData$smartech_release().getMMediaUrl();
        // A null or empty URL shows an error toast instead of starting a download.
        if (mediaUrl == null || mediaUrl.length() == 0) {
            hideLoading();
            showError(getContext().getString(R.string.error_in_media_url));
        } else {
            showLoading();
            downloadAndPlay();
        }
    }

    private void playMedia() {
        // Every tap first marks the row clicked with no deeplink, so the payload is sent with an
        // empty string and the event is logged with null.
        onNotificationClicked(null);
        String mediaLocalPath = getMNotificationData$smartech_release().getMMediaLocalPath();
        // With no local file the media is downloaded first; otherwise the tap toggles between
        // pause and play based on audioPlaying.
        if (mediaLocalPath == null || mediaLocalPath.length() == 0) {
            validateAndDownload();
        } else {
            if (audioPlaying) {
                pausePlayback();
            } else {
                beginPlayback();
            }
        }
    }

    private void hideLoading() {
        ((ProgressBar) mView.findViewById(R.id.loadingProgressBar)).setVisibility(View.GONE);
        ((ImageView) mView.findViewById(R.id.play_pause)).setVisibility(View.VISIBLE);
    }

    private void inflateLayout() {
        // Because this view is passed as the root, the layout is attached to it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.inbox_audio_message_layout, this);
        mView = view;
        audioSeekBar = (SeekBar) view.findViewById(R.id.seek_bar);
        // The row fills the width, takes the height of its content, and stacks its children
        // vertically.
        setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
    }

    private void sendSeek(Integer progress) {
        if (audioPlaying) {
            Intent intent = new Intent(getContext(), SMTInboxAudioPlayerService.class);
            intent.putExtra("Action", SMTInboxAudioPlayerService.Companion.getActionSeek());
            intent.putExtra("Notification", getMNotificationData$smartech_release());
            // The boxed Integer matches the Serializable overload of putExtra, so a null progress
            // is stored as null rather than 0.
            intent.putExtra("Progress", progress);
            getContext().startService(intent);
        }
    }

    /**
     * For example, a start broadcast with a max of 30000 and a progress of 12000 puts the thumb at
     * 40 percent of the bar.
     */
    private void setSeekProgress(int duration, int progress) {
        if (audioSeekBar != null) {
            // The max is applied before the progress, so the progress is clamped to the new max.
            audioSeekBar.setMax(duration);
        }
        // The progress change is animated on Android O and later; older versions jump straight to
        // the new position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (audioSeekBar != null) {
                audioSeekBar.setProgress(progress, true);
            }
        } else {
            if (audioSeekBar != null) {
                audioSeekBar.setProgress(progress);
            }
        }
    }
}
