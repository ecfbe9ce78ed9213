/*
 * Plays a GIF on its own thread, handing each decoded frame to a FrameListener. loadByteArray
 * builds the GifDecoder, start sets playing and spawns the thread, and run loops through advance,
 * decode and notify, then sleeps for the frame's delay. A seek while paused sets frameRequested,
 * so the thread renders one frame and exits. Callers write the playing, frameRequested and
 * stopping flags that the play thread reads. stop interrupts the thread and posts resetTask to the
 * main looper to drop the decoder and frame.
 */
package com.pritanor.android.notification.gif;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class GifPlayer implements Runnable {
    public final Handler mainHandler;
    public final Runnable resetTask;
    public Thread playThread;
    public GifDecoder decoder;
    public Bitmap currentFrame;
    public FrameListener frameListener;
    public StartListener startListener;
    public FinishListener finishListener;
    public long fixedDelay;
    public boolean playing;
    public boolean frameRequested;
    public boolean stopping;

    public GifPlayer() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Runs on the main looper. It is posted by stop and again by run's exit while stopping is
        // set, so it may run twice.
        this.resetTask = new Runnable() {
            @Override
            public void run() {
                currentFrame = null;
                decoder = null;
                playThread = null;
                stopping = false;
            }
        };
        this.frameListener = null;
        // -1 means each frame's own delay is used. A positive value replaces that delay, but only
        // for frames whose remaining delay is above zero.
        this.fixedDelay = -1;
        this.finishListener = null;
        this.startListener = null;
    }

    private void startThreadIfNeeded() {
        // Needs a loaded decoder and no live thread, so repeated start calls never spawn a second
        // player thread.
        if (this.shouldRun()) {
            (this.playThread = new Thread(this)).start();
        }
    }

    public void stop() {
        this.playing = false;
        this.frameRequested = false;
        this.stopping = true;
        this.interruptPlayback();
        this.mainHandler.post(this.resetTask);
    }

    public int getWidth() {
        return this.decoder.getWidth();
    }

    public int getHeight() {
        return this.decoder.getHeight();
    }

    public boolean isPlaying() {
        return this.playing;
    }

    /** Index of the frame last drawn; -1 with no GIF loaded. */
    public int getCurrentFrameIndex() {
        final GifDecoder gifDecoder = this.decoder;
        return gifDecoder != null ? gifDecoder.getCurrentFrameIndex() : -1;
    }

    /** Frames of the loaded GIF; 0 with none. */
    public int getFrameCount() {
        final GifDecoder gifDecoder = this.decoder;
        return gifDecoder != null ? gifDecoder.getFrameCount() : 0;
    }

    public void start() {
        this.playing = true;
        this.startThreadIfNeeded();
    }

    public void interruptPlayback() {
        this.playing = false;
        final Thread playThread = this.playThread;
        if (playThread != null) {
            playThread.interrupt();
            this.playThread = null;
        }
    }

    @Override
    public void run() {
        final StartListener startListener = this.startListener;
        if (startListener != null) {
            startListener.onStart();
        }
        // Runs while playing, or for exactly one pass when a paused seek set frameRequested.
        while (this.playing || this.frameRequested) {
            final boolean progress = this.decoder.advance();
            long update = 0;
            try {
                final long beforeDecode = System.nanoTime();
                final Bitmap frame = this.currentFrame = this.decoder.getNextFrame();
                final FrameListener frameListener = this.frameListener;
                if (frameListener != null) {
                    frameListener.onFrame(frame);
                }
                // Milliseconds spent decoding and notifying, later taken off the frame delay; it
                // stays 0 if decoding threw.
                update = (System.nanoTime() - beforeDecode) / 1000000L;
            }
            catch (ArrayIndexOutOfBoundsException ex) {}
            catch (IllegalArgumentException ex) {}
            this.frameRequested = false;
            // A single requested frame (playing false) or an advance that made no progress ends
            // the loop and clears playing.
            if (!this.playing || !progress) {
                this.playing = false;
                break;
            }
            try {
                // For a next delay of 100 and an update of 30, the thread sleeps 70; with an
                // update of 100 or more it does not sleep.
                final int delay = (int) (this.decoder.getNextDelay() - update);
                if (delay > 0) {
                    long sleepTime = delay;
                    if (this.fixedDelay > 0L) {
                        sleepTime = this.fixedDelay;
                    }
                    Thread.sleep(sleepTime);
                }
            }
            catch (InterruptedException ex) {}
            if (!this.playing) {
                break;
            }
        }
        if (this.stopping) {
            this.mainHandler.post(this.resetTask);
        }
        // Cleared only if it still names this thread, since interruptPlayback may already have
        // nulled it and a later start may have set a new one.
        if (this.playThread == Thread.currentThread()) {
            this.playThread = null;
        }
        final FinishListener finishListener = this.finishListener;
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    public void loadByteArray(final byte[] byteArray) {
        final GifDecoder gifDecoder = this.decoder = new GifDecoder();
        try {
            gifDecoder.read(byteArray);
        }
        catch (Exception ex) {
            // With no decoder, shouldRun stays false, so start does nothing until a load succeeds.
            this.decoder = null;
            return;
        }
        if (this.playing) {
            this.startThreadIfNeeded();
        }
        else {
            this.seekToFrame(0);
        }
    }

    public void seekToFrame(final int frameIndex) {
        if (this.decoder.getCurrentFrameIndex() == frameIndex) {
            return;
        }
        // The index is set one below the target because run calls advance before getNextFrame.
        // While playing, the running loop continues from the new index without a new request.
        if (this.decoder.setFrameIndex(frameIndex - 1) && !this.playing) {
            this.frameRequested = true;
            this.startThreadIfNeeded();
        }
    }

    public void setFrameListener(final FrameListener listener) {
        this.frameListener = listener;
    }

    public interface FrameListener {
        void onFrame(final Bitmap frame);
    }

    public interface StartListener {
        void onStart();
    }

    public interface FinishListener {
        void onFinish();
    }

    private boolean shouldRun() {
        return (this.playing || this.frameRequested) && this.decoder != null && this.playThread == null;
    }

}
