/*
 * Stand-in for Google Play Services' old Places API type com.google.android.gms.location.places.Place
 * (the place picked on the Place Picker), which the served play-services libraries no longer
 * ship. Only the members the app calls.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();
}
