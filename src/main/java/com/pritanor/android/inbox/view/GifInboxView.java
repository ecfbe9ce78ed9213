/*
 * Shows an inbox message with an animated GIF. It binds the title, the formatted timestamp and the
 * message text, shows a placeholder, and then either downloads the media or, when a local path
 * already exists, decodes the GIF in preview mode. Preview mode stops on the first frame it
 * delivers and keeps that bitmap in currentBitmap. Tapping the play icon then plays the GIF
 * through to its last frame, and tapping it again while it plays stops playback and puts the kept
 * frame back. Bitmaps reach gifImageView only through postBitmap on the main looper, and only the
 * player held in gifDecoder may show frames.
 */
package com.pritanor.android.inbox.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.pritanor.android.R;
import com.pritanor.android.media.MediaDownloader;
import com.pritanor.android.media.MediaSourceResolver;
import com.pritanor.android.notification.SMTNotificationOptions;
import com.pritanor.android.notification.models.SMTNotificationData;
import com.pritanor.android.notification.gif.GifPlayer;
import com.pritanor.android.utility.NotificationUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GifInboxView extends BaseInboxView {
    /**
     * Holds the value returned by inflating with this view as the parent, which is this view
     * itself, so the click listener set on it covers the whole message row.
     */
    public View inboxView;
    public AppCompatImageView gifImageView;

    /**
     * The only player allowed to show frames, or null when nothing plays; each loadGif replaces it
     * and each stop clears it, and showFrame compares against it to drop frames from older
     * players.
     */
    public GifPlayer gifDecoder;
    /**
     * Frame restored when the user stops playback. It starts as the placeholder so a stop before
     * any preview frame still has an image, and each preview load replaces it with that load's
     * first frame.
     */
    public Bitmap currentBitmap;
    /**
     * Bound to the main looper so frame callbacks from the player's thread can update views.
     */
    public final Handler mainHandler;

    public SMTNotificationOptions notificationOptions;

    public GifInboxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        // Must run before anything else, because it assigns inboxView and gifImageView, which
        // every later bind step dereferences.
        inflateLayout();

        notificationOptions = NotificationUtils.INSTANCE.getNotificationOptions(context);
        currentBitmap = NotificationUtils.INSTANCE.loadPlaceholder(context, notificationOptions.getPlaceHolderIcon());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Inflates the GIF layout into this vertical LinearLayout, sized to full width and to the
     * height of its content, and caches the image view; checkNotNullExpressionValue throws if the
     * id is not in the layout.
     */
    private void inflateLayout() {
        inboxView = LayoutInflater.from(getContext()).inflate(R.layout.inbox_gif_message_layout, this);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        View findViewById = findViewById(R.id.iv_gif_image_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_gif_image_view)");
        gifImageView = (AppCompatImageView) findViewById;
    }

    /**
     * Used after a download callback so the first frame of the newly bound data replaces the
     * placeholder.
     */
    private void startGifLoad() {
        loadGif(true);
    }

    /**
     * Both listeners read the bound data or player state when clicked, not when bound, so they
     * follow later rebinds of a recycled view.
     */
    private void bindClickListeners() {

        inboxView.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                handleDeepLink(getMNotificationData$smartech_release().getMDeepLinkPath());
            }
        });


        ((AppCompatImageView) findViewById(R.id.iv_gif_play_icon)).setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                showCurrentFrame();
            }
        });
    }

    /**
     * Each lookup throws if its id is absent, and the timestamp is formatted by NotificationUtils
     * before display.
     */
    private void bindTexts() {
        View findViewById = inboxView.findViewById(R.id.tv_gif_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "imageInboxView.findViewB…tView>(R.id.tv_gif_title)");
        ((AppCompatTextView) findViewById).setText(getMNotificationData$smartech_release().getMTitle());

        View findViewById1 = inboxView.findViewById(R.id.tv_gif_timestamp);
        Intrinsics.checkNotNullExpressionValue(findViewById1, "imageInboxView.findViewB…w>(R.id.tv_gif_timestamp)");
        ((AppCompatTextView) findViewById1).setText(NotificationUtils.INSTANCE.formatTimestamp(getMNotificationData$smartech_release().getMPublishedTimeStamp()));

        View findViewById2 = inboxView.findViewById(R.id.tv_gif_message);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "imageInboxView.findViewB…iew>(R.id.tv_gif_message)");
        ((AppCompatTextView) findViewById2).setText(getMNotificationData$smartech_release().getMMessage());
    }

    private void showLoading() {
        final View findViewById = inboxView.findViewById(R.id.loadingProgressBar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "imageInboxView.findViewB…(R.id.loadingProgressBar)");
        ((ProgressBar) findViewById).setVisibility(View.VISIBLE);
    }

    @Override
    public void setNotificationData(SMTNotificationData notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        setData(notification);

        bindTexts();
        bindClickListeners();
        bindDefaults();

        bindPreview();
    }

    /**
     * The in-progress flag lives on the data object and blocks a second request while one is
     * pending, for example when the same data is bound twice; requestedData keeps that object so
     * its flag is cleared even after the view is rebound.
     */
    private void downloadGif() {
        getMNotificationData$smartech_release().setMIsForInbox(true);

        if (!getMNotificationData$smartech_release().getMIsDownloadInProgress()) {
            getMNotificationData$smartech_release().setMIsDownloadInProgress(true);
            final SMTNotificationData requestedData = getMNotificationData$smartech_release();
            final MediaDownloader downloader = new MediaDownloader();
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");

            downloader.download(context, getMNotificationData$smartech_release(), new MediaDownloader.DownloadListener() {
                @Override
                public void onDownloadSuccess(SMTNotificationData notification) {
                    Intrinsics.checkNotNullParameter(notification, "notification");
                    requestedData.setMIsDownloadInProgress(false);

                    // The view may have been rebound to another message while downloading; results
                    // for a different trid are ignored, and only the flag on the old data is cleared.
                    if (Intrinsics.areEqual(notification.getMTrid(), getMNotificationData$smartech_release().getMTrid())) {

                        hideLoading();
                        getMNotificationData$smartech_release().setMIsDownloadInProgress(false);
                        // The returned data replaces the bound data so that loadGif reads its
                        // local media path.
                        setData(notification);
                        startGifLoad();
                    }
                }

                @Override
                public void onDownloadFailure(SMTNotificationData notification) {
                    Intrinsics.checkNotNullParameter(notification, "notification");
                    requestedData.setMIsDownloadInProgress(false);

                    if (Intrinsics.areEqual(notification.getMTrid(), getMNotificationData$smartech_release().getMTrid())) {
                        getMNotificationData$smartech_release().setMIsDownloadInProgress(false);
                        hideLoading();
                        // Failure takes the same path: the returned data is bound and a preview
                        // load is tried with the local path it carries.
                        setData(notification);
                        startGifLoad();
                    }
                }
            });
        }
    }

    /**
     * Posts the placeholder with the play icon hidden so a recycled view drops the old frame. A
     * null or empty local path then shows the spinner and downloads; any other path hides the
     * spinner and decodes the stored file in preview mode.
     */
    private void bindPreview() {
        NotificationUtils notificationUtils = NotificationUtils.INSTANCE;
        final SMTNotificationOptions options = notificationUtils.getNotificationOptions(getContext());

        postBitmap(notificationUtils.loadPlaceholder(getContext(), options.getPlaceHolderIcon()), false);

        String mMediaLocalPath = getMNotificationData$smartech_release().getMMediaLocalPath();
        boolean mediaMissing = mMediaLocalPath == null || mMediaLocalPath.length() == 0;

        if (mediaMissing) {
            showLoading();
            downloadGif();
        } else {
            hideLoading();

            loadGif(true);
        }
    }

    /**
     * Toggles playback from the play icon. While a player is running, it posts currentBitmap with
     * the icon shown and stops and drops the player; otherwise it hides the icon and plays the
     * whole GIF with previewOnly false.
     */
    private void showCurrentFrame() {
        handleDeepLink(null);

        GifPlayer gifPlayer = gifDecoder;

        if (gifPlayer != null && gifPlayer.isPlaying()) {
            postBitmap(currentBitmap, true);

            if (gifDecoder != null) {
                gifDecoder.stop();
            }
            gifDecoder = null;
            updatePlayIcon(true);
        } else {
            updatePlayIcon(false);
            loadGif(false);
        }
    }

    private void hideLoading() {
        final View findViewById = inboxView.findViewById(R.id.loadingProgressBar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "imageInboxView.findViewB…(R.id.loadingProgressBar)");
        ((ProgressBar) findViewById).setVisibility(View.GONE);
    }


    /**
     * Posting lets the player's thread call this, and the image and icon change together in one
     * main-thread task, in the order they were posted; isImageView true means the play icon is
     * shown.
     */
    private void postBitmap(final Bitmap bitmap, final boolean isImageView) {
        mainHandler.post(new Runnable() {
            @Override
            public final void run() {

                gifImageView.setImageBitmap(bitmap);
                updatePlayIcon(isImageView);
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space in the layout, so the image does not shift
     * when playback starts.
     */
    private void updatePlayIcon(boolean isImageView) {
        if (isImageView) {
            View findViewById = findViewById(R.id.iv_gif_play_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<AppCompatIm…w>(R.id.iv_gif_play_icon)");
            ((AppCompatImageView) findViewById).setVisibility(View.VISIBLE);
        } else {
            View findViewById2 = findViewById(R.id.iv_gif_play_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById<AppCompatIm…w>(R.id.iv_gif_play_icon)");
            ((AppCompatImageView) findViewById2).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * previewOnly true means preview mode: stop after the first frame and remember it. false means play
     * through to the last frame.
     */
    private void loadGif(final boolean previewOnly) {
        // The earlier player is stopped before it is replaced; any frame it still delivers fails
        // the identity check in showFrame and is dropped.
        if (gifDecoder != null) {
            gifDecoder.stop();
        }
        gifDecoder = new GifPlayer();

        final GifPlayer gifPlayer = gifDecoder;
        if (gifPlayer != null) {
            gifPlayer.setFrameListener(new GifPlayer.FrameListener() {
                @Override
                public final void onFrame(final Bitmap bitmap) {
                    // The last frame is told on the player's thread, before the player moves on.
                    final boolean last = gifPlayer.getCurrentFrameIndex() == gifPlayer.getFrameCount() - 1;
                    // Frames that arrive off the main looper are re-posted with last already
                    // captured, so the main-thread task does not read the player's index after it
                    // has advanced.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public final void run() {
                                showFrame(bitmap, last);
                            }
                        });
                        return;
                    }
                    showFrame(bitmap, last);
                }

                private void showFrame(Bitmap bitmap, boolean last) {
                    // Drops frames from a player that was stopped or replaced, for example after a
                    // pause, a new load or a rebind.
                    if (gifDecoder != gifPlayer) {
                        return;
                    }
                    if (bitmap != null) {
                        boolean playbackStopped = false;

                        // On the last frame, or right away when only a preview is wanted, stop playback and show the play icon.
                        // Example: with 10 frames, playback stops at index 9.
                        if (last || previewOnly) {
                            if (gifDecoder != null) {
                                gifDecoder.stop();
                            }
                            gifDecoder = null;
                            playbackStopped = true;
                        }

                        // Only preview frames are kept, so a pause during full playback restores
                        // the first frame, not the frame playback had reached.
                        if (previewOnly) {
                            currentBitmap = bitmap;
                        }

                        // Example: a preview posts its first frame with the icon shown; full
                        // playback of 10 frames posts frames 0 to 8 with the icon hidden and frame
                        // 9 with it shown.
                        postBitmap(bitmap, playbackStopped);
                    }
                }
            });
        }

        if (gifDecoder != null) {
            // The bound data's local path is resolved into the bytes the player decodes, so this
            // reads whichever data is bound at the moment of the call.
            gifDecoder.loadByteArray(MediaSourceResolver.INSTANCE.resolve(getMNotificationData$smartech_release().getMMediaLocalPath()));
        }

        if (gifDecoder != null) {
            gifDecoder.start();
        }
    }
}
