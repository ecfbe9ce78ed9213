package com.pritanor.android;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

/**
 * For the app's own FCM services: a service of the app that handles
 * "com.google.firebase.MESSAGING_EVENT" and implements this gets, from the SDK's messaging
 * service, the FCM events that are not the SDK's (messages from other senders, tokens, ...). It
 * needs a public no-argument constructor.
 */
public interface SMTFirebaseMessagingService {

    void onMessageReceived(Context context, RemoteMessage remoteMessage);

    void onNewToken(Context context, String token);

    void onDeletedMessages(Context context);

    void onMessageSent(Context context, String msgId);

    void onSendError(Context context, String msgId, Exception exception);
}
