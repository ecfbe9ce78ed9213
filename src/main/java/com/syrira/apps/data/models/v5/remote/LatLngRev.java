package com.syrira.apps.data.models.v5.remote;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

/**
 * A point of a village area as the region API sends it (the centre or a corner of its fence).
 */
public class LatLngRev {

    @SerializedName("lat")
    public double lat;
    @SerializedName("lng")
    public double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public LatLng getLatLng() {
        return new LatLng(lat, lng);
    }
}
