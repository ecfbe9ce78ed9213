/*
 * Hands the path held in the shared ref to SMTMusicService.preparePlayerFor, so the blocking
 * player preparation runs on whichever thread starts this Runnable.
 */
package com.pritanor.android.notification.audio;

import android.content.Intent;

import kotlin.jvm.internal.Ref;

public final class MediaPreparer implements Runnable {
    public final Ref.ObjectRef<String> holder;
    public final SMTMusicService service;

    public MediaPreparer(Ref.ObjectRef<String> holder, SMTMusicService service, Intent intent, int flags, int startId) {
        this.holder = holder;
        this.service = service;
    }

    @Override
    public void run() {
        SMTMusicService.preparePlayerFor(this.service, this.holder.element);
    }
}
