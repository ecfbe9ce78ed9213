/*
 * Callback pair: a Location on success, or the Exception that stopped it.
 */
package com.pritanor.android.listeners;

import android.location.Location;

public interface LocationListener {
    void onLocationReceived(Location location);

    void onLocationError(Exception exception);
}
