/*
 * Single callback with no arguments, used to signal that some work has finished.
 */
package com.pritanor.android.listeners;

public interface CompletionListener {
    void onComplete();
}
