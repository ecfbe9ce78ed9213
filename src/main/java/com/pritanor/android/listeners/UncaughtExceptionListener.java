/*
 * Receives a thread and the throwable it failed with, in the shape of
 * Thread.UncaughtExceptionHandler.
 */
package com.pritanor.android.listeners;

public interface UncaughtExceptionListener {
    void uncaughtException(Thread thread, Throwable throwable);
}
