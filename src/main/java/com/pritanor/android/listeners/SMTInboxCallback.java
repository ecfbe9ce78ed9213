/*
 * Inbox fetch callbacks: a notification list on success, a progress signal, and a failure with no
 * detail.
 */
package com.pritanor.android.listeners;

import androidx.annotation.Keep;

import com.pritanor.android.notification.models.SMTNotificationData;

import java.util.List;

@Keep
public interface SMTInboxCallback {
    void onInboxSuccess(List<SMTNotificationData> notifications);

    void onInboxProgress();

    void onInboxFail();
}
