/*
 * Stand-in for Google Play Services' old Place Picker (com.google.android.gms.location.places.ui
 * .PlacePicker), which the served play-services libraries no longer ship. The picker is a map
 * screen of another app: IntentBuilder builds the intent that asks for it (action PICK_PLACE,
 * with the bounds to start from as extras), and getPlace reads the answer, whose extras
 * "latitude" and "longitude" give the picked place.
 */
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class PlacePicker {
    public static final String ACTION_PICK_PLACE = "com.google.android.gms.location.places.ui.PICK_PLACE";

    public static class IntentBuilder {
        private LatLngBounds bounds;

        public IntentBuilder setLatLngBounds(LatLngBounds bounds) {
            this.bounds = bounds;
            return this;
        }

        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            Intent intent = new Intent(ACTION_PICK_PLACE);
            if (bounds != null) {
                intent.putExtra("southwest_latitude", bounds.southwest.latitude);
                intent.putExtra("southwest_longitude", bounds.southwest.longitude);
                intent.putExtra("northeast_latitude", bounds.northeast.latitude);
                intent.putExtra("northeast_longitude", bounds.northeast.longitude);
            }
            return intent;
        }
    }

    /** The place in the picker's answer, or null when it holds none. */
    public static Place getPlace(Context context, Intent data) {
        if (data == null || !data.hasExtra("latitude") || !data.hasExtra("longitude")) {
            return null;
        }
        final LatLng latLng = new LatLng(data.getDoubleExtra("latitude", 0d), data.getDoubleExtra("longitude", 0d));
        return new Place() {
            @Override
            public LatLng getLatLng() {
                return latLng;
            }
        };
    }
}
