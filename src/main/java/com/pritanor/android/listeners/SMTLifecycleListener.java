/*
 * Pair of no-argument callbacks for start and stop events.
 */
package com.pritanor.android.listeners;

public interface SMTLifecycleListener {
    void onStart();

    void onStop();
}
