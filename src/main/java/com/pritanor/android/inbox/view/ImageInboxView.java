/*
 * Shows an inbox message with a static image and up to three action buttons. Binding fills the
 * texts, places the action buttons by position, attaches the row's deep-link click listener,
 * applies bindDefaults, and then sets the image. The image starts as the placeholder and is
 * replaced by the decoded local file, or a download starts when no local path is set. Download
 * callbacks clear the flag on the data captured at request time, and they rebind only when the
 * returned trid matches the message now shown.
 */
package com.pritanor.android.inbox.view;

import android.content.Context;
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
import com.pritanor.android.notification.SMTNotificationOptions;
import com.pritanor.android.notification.models.SMTActionButtonData;
import com.pritanor.android.notification.models.SMTNotificationData;
import com.pritanor.android.utility.NotificationUtils;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class ImageInboxView extends BaseInboxView {
    /**
     * Holds the value returned by inflating with this view as the parent, which is this view
     * itself.
     */
    public View inboxView;

    public ImageInboxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        inflateLayout();
    }

    /**
     * A download starts only when the bound data has no request pending; requestedData keeps the
     * object the flag was set on, so the flag is cleared there even if the view is rebound before
     * the callback arrives.
     */
    private void downloadImage() {
        getMNotificationData$smartech_release().setMIsForInbox(true);
        if (!getMNotificationData$smartech_release().getMIsDownloadInProgress()) {
            getMNotificationData$smartech_release().setMIsDownloadInProgress(true);
            final SMTNotificationData requestedData = getMNotificationData$smartech_release();

            MediaDownloader downloader = new MediaDownloader();
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");

            downloader.download(context, getMNotificationData$smartech_release(), new MediaDownloader.DownloadListener() {
                @Override
                public void onDownloadSuccess(SMTNotificationData notification) {
                    Intrinsics.checkNotNullParameter(notification, "notification");
                    requestedData.setMIsDownloadInProgress(false);
                    // A different trid means the view now shows another message, so only the flag
                    // is cleared; a match hides the spinner, adopts the returned data and decodes
                    // its local file.
                    if (Intrinsics.areEqual(notification.getMTrid(), getMNotificationData$smartech_release().getMTrid())) {

                        hideLoading();
                        getMNotificationData$smartech_release().setMIsDownloadInProgress(false);
                        setMNotificationData$smartech_release(notification);
                        setBitmapImage(true);
                    }
                }

                @Override
                public void onDownloadFailure(SMTNotificationData notification) {
                    Intrinsics.checkNotNullParameter(notification, "notification");
                    requestedData.setMIsDownloadInProgress(false);

                    // Failure takes the same path, so setBitmapImage(true) needs the returned data
                    // to carry a non-null local path.
                    if (Intrinsics.areEqual(notification.getMTrid(), getMNotificationData$smartech_release().getMTrid())) {
                        getMNotificationData$smartech_release().setMIsDownloadInProgress(false);
                        hideLoading();
                        setMNotificationData$smartech_release(notification);
                        setBitmapImage(true);
                    }
                }
            });
        }
    }

    /**
     * The placeholder is set synchronously first, so a recycled view does not keep the previous
     * message's image while this one loads.
     */
    private void bindImage() {
        setBitmapImage(false);

        String mMediaLocalPath = getMNotificationData$smartech_release().getMMediaLocalPath();
        boolean mediaMissing = mMediaLocalPath == null || mMediaLocalPath.length() == 0;

        if (mediaMissing) {
            showLoading();
            downloadImage();
        } else {
            hideLoading();
            setBitmapImage(true);
        }
    }

    /**
     * Resets all three slots to INVISIBLE, which keeps their space, so slots beyond the current
     * list size stay hidden after a rebind.
     */
    private void hideActionButtons() {

        final View findViewById = inboxView.findViewById(R.id.tv_image_left_action);
        Intrinsics.checkNotNullExpressionValue(findViewById, "mView.findViewById<AppCo….id.tv_image_left_action)");
        ((AppCompatTextView) findViewById).setVisibility(View.INVISIBLE);

        final View findViewById1 = inboxView.findViewById(R.id.tv_image_middle_action);
        Intrinsics.checkNotNullExpressionValue(findViewById1, "mView.findViewById<AppCo…d.tv_image_middle_action)");
        ((AppCompatTextView) findViewById1).setVisibility(View.INVISIBLE);

        final View findViewById2 = inboxView.findViewById(R.id.tv_image_right_action);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "mView.findViewById<AppCo…id.tv_image_right_action)");
        ((AppCompatTextView) findViewById2).setVisibility(View.INVISIBLE);
    }

    private void hideLoading() {
        final View findViewById = inboxView.findViewById(R.id.loadingProgressBar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "mView.findViewById<Progr…(R.id.loadingProgressBar)");
        ((ProgressBar) findViewById).setVisibility(View.GONE);
    }

    private void inflateLayout() {
        inboxView = LayoutInflater.from(getContext()).inflate(R.layout.inbox_image_message_layout, this);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * A null or empty list collapses the whole button row with GONE. Otherwise the slots are reset
     * and filled by position: the first button goes left, the second middle and the third right,
     * and any further buttons are skipped. Example: a list of two fills left and middle and leaves
     * right invisible.
     */
    private void bindActionButtons() {

        Collection collection = getMNotificationData$smartech_release().getMActionButtonList();
        if (collection == null || collection.isEmpty()) {

            View findViewById = inboxView.findViewById(R.id.image_action_layout);
            Intrinsics.checkNotNullExpressionValue(findViewById, "mView.findViewById<Linea…R.id.image_action_layout)");
            ((LinearLayout) findViewById).setVisibility(View.GONE);
            return;
        }

        View findViewById2 = inboxView.findViewById(R.id.image_action_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "mView.findViewById<Linea…R.id.image_action_layout)");
        ((LinearLayout) findViewById2).setVisibility(View.VISIBLE);
        hideActionButtons();
        Iterable aList = getMNotificationData$smartech_release().getMActionButtonList();
        if (aList != null) {
            int n = 0;
            for (final SMTActionButtonData button : (Iterable<SMTActionButtonData>) aList) {
                n++;
                if (n != 1) {
                    if (n != 2) {
                        if (n != 3) {
                            continue;
                        } else {
                            bindActionButton(R.id.tv_image_right_action, button);
                            continue;
                        }
                    }
                    bindActionButton(R.id.tv_image_middle_action, button);
                    continue;
                }
                bindActionButton(R.id.tv_image_left_action, button);
            }
        }
    }

    /**
     * The listener reads the bound data when clicked, so it follows later rebinds of this view.
     */
    private void bindClickListeners() {
        inboxView.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                handleDeepLink(getMNotificationData$smartech_release().getMDeepLinkPath());
            }
        });
    }

    private void bindTexts() {
        View findViewById = inboxView.findViewById(R.id.tv_image_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "mView.findViewById<AppCo…iew>(R.id.tv_image_title)");
        ((AppCompatTextView) findViewById).setText(getMNotificationData$smartech_release().getMTitle());

        View findViewById1 = inboxView.findViewById(R.id.tv_image_timestamp);
        Intrinsics.checkNotNullExpressionValue(findViewById1, "mView.findViewById<AppCo…(R.id.tv_image_timestamp)");
        ((AppCompatTextView) findViewById1).setText(NotificationUtils.INSTANCE.formatTimestamp(getMNotificationData$smartech_release().getMPublishedTimeStamp()));

        View findViewById2 = inboxView.findViewById(R.id.tv_image_message);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "mView.findViewById<AppCo…w>(R.id.tv_image_message)");
        ((AppCompatTextView) findViewById2).setText(getMNotificationData$smartech_release().getMMessage());
    }

    private void showLoading() {
        final View findViewById = inboxView.findViewById(R.id.loadingProgressBar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "mView.findViewById<Progr…(R.id.loadingProgressBar)");
        ((ProgressBar) findViewById).setVisibility(View.VISIBLE);
    }

    /**
     * When fromMedia is true, it decodes the file at the bound data's local path and throws if
     * that path is null; when it is false, it shows the placeholder icon named in the notification
     * options.
     */
    private void setBitmapImage(boolean fromMedia) {
        if (fromMedia) {


            final AppCompatImageView imageView = (AppCompatImageView) findViewById(R.id.iv_image_view);


            NotificationUtils notificationUtils = NotificationUtils.INSTANCE;
            String mMediaLocalPath = getMNotificationData$smartech_release().getMMediaLocalPath();
            if (mMediaLocalPath == null) {
                Intrinsics.throwNpe();
            }

            imageView.setImageBitmap(notificationUtils.decodeBitmap(mMediaLocalPath));
        } else {

            NotificationUtils notificationUtils = NotificationUtils.INSTANCE;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");

            SMTNotificationOptions options = notificationUtils.getNotificationOptions(context);

            AppCompatImageView imageView = (AppCompatImageView) findViewById(R.id.iv_image_view);

            imageView.setImageBitmap(notificationUtils.loadPlaceholder(context, options.getPlaceHolderIcon()));
        }
    }

    /**
     * setData must run before the bind steps, which all read the stored data; the image comes last
     * because it may start the asynchronous download.
     */
    @Override
    public void setNotificationData(SMTNotificationData notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        setData(notification);

        bindTexts();
        bindActionButtons();
        bindClickListeners();
        bindDefaults();

        bindImage();
    }

    /**
     * An id not found in the layout is skipped. Otherwise the slot shows the action name, becomes
     * visible and, when tapped, opens that button's own deep link, replacing any listener from an
     * earlier bind.
     */
    private void bindActionButton(int id, final SMTActionButtonData button) {
        final AppCompatTextView textView = (AppCompatTextView) inboxView.findViewById(id);
        if (textView != null) {
            textView.setText(button.getActionName());
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View view) {

                    handleDeepLink(button.getActionDeeplink());
                }
            });
        }
    }
}
