package com.pritanor.android.inbox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pritanor.android.R;
import com.pritanor.android.event.EventTracker;
import com.pritanor.android.notification.models.SMTNotificationData;
import com.pritanor.android.status.InboxInternalStatus;
import com.pritanor.android.utility.NotificationUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Class responsible for handling operation common to most of the inbox view
 * like
 *  1. Handling update to background color based on status
 *  2. Abstract function {@link #setNotificationData} which need to be implemented in child classes
 *  3. Handle common click operation
 *
 **/
public abstract class BaseInboxView extends LinearLayout {

    /**
     * Must be set through setData before any click, background or logging call, because those read
     * it without a null check.
     */
    public SMTNotificationData mNotificationData;

    public BaseInboxView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void logEvent(String deeplink) {
        EventTracker tracker = EventTracker.Companion.getInstance(getContext());
        tracker.logEvent(mNotificationData.getMTrid(), deeplink, 3);
    }

    private void sendPayload(String deeplink) {
        NotificationUtils.INSTANCE.sendDeeplinkPayload(getContext(), deeplink, mNotificationData.getMCustomPayload());
    }

    /**
     *  function update background color based on notification status
     */
    public final void updateBackground() {
        // Only the read status gets the grey background; every other status, clicked included,
        // gets white.
        if (Intrinsics.areEqual(mNotificationData.getMStatus(), InboxInternalStatus.Companion.getReadStatus())) {
            setBackgroundResource(R.drawable.grey_rounded_color);
        } else {
            setBackgroundResource(R.drawable.white_rounded_corner);
        }
    }

    /**
     *  A function used to show error generated during an event
     */
    public final void showError(String errorMsg) {
        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_LONG).show();
    }

    public final SMTNotificationData getMNotificationData$smartech_release() {
        return mNotificationData;
    }

    /**
     * This function sets the notification data value for corresponding class this which it gets called.
     * Used in child class
     */
    public final void setData(SMTNotificationData notificationData) {
        mNotificationData = notificationData;
    }

    public final void setMNotificationData$smartech_release(SMTNotificationData notificationData) {
        mNotificationData = notificationData;
    }

    /**
     * Runs on every user tap in this order: status, background, payload, then the tracker event.
     */
    public final void onNotificationClicked(String deeplink) {
        // The status changes before the background refresh, so a read row turns white at once.
        mNotificationData.setMStatus(InboxInternalStatus.Companion.getClickedStatus());
        updateBackground();
        // A null deeplink goes to the payload as an empty string but is logged as null.
        sendPayload(deeplink != null ? deeplink : "");
        logEvent(deeplink);
    }

    /**
     * A tap on the row or on one of its parts (a button, an image), opening [deeplink]; null when
     * the tap opens nothing (play, paging).
     */
    public final void handleDeepLink(String deeplink) {
        onNotificationClicked(deeplink);
    }

    /**
     * Settings every row takes once its data is bound: the background of its status.
     */
    public final void bindDefaults() {
        updateBackground();
    }

    /**
     * An abstract method to be implemented by classes to implement corresponding view creation
     */
    public abstract void setNotificationData(SMTNotificationData notificationData);
}
