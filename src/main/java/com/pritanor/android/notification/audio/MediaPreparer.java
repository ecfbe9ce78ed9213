package com.pritanor.android.notification.audio;

import android.content.Intent;

import unnamed.LocationHolder;

/**
 * Prepares the player for the path in holder on a worker thread. The intent, flags and startId are
 * accepted but not kept.
 */
public final class MediaPreparer implements Runnable {
    public final LocationHolder holder;
    public final SMTMusicService service;

    public MediaPreparer(LocationHolder holder, SMTMusicService service, Intent intent, int flags, int startId) {
        this.holder = holder;
        this.service = service;
    }

    @Override
    public void run() {
        SMTMusicService.preparePlayerFor(this.service, (String) this.holder.value);
    }
}
