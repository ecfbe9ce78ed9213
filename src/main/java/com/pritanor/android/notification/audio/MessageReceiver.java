/*
 * Handles the dismiss broadcast that SMTMusicService registers through LocalBroadcastManager. It
 * logs the message and, when the intent has extras, passes them with the context to
 * AudioNotification's stopAndCleanup, with false as the last argument; an intent without extras is
 * only logged.
 */
package com.pritanor.android.notification.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pritanor.android.logger.SMTLogger;

import kotlin.jvm.internal.Intrinsics;

public final class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");

        SMTLogger.INSTANCE.d("receiver", "Got message:");

        Bundle bundle = intent.getExtras();
        if (bundle != null) {

            AudioNotification.Companion.getInstance().stopAndCleanup(bundle, context, false);

        }
    }
}
