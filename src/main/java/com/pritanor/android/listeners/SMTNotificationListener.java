package com.pritanor.android.listeners;

/**
 * Set on Smartech by an app that shows push messages itself: with the preference
 * "is_notification_listener_enabled" at 1, polled messages are handed to it instead of being
 * shown by the SDK.
 */
public interface SMTNotificationListener {

    /** [payload] is the message payload; [source] is where it came from (3: PushAmp poll). */
    void getSmartechNotifications(String payload, int source);
}
