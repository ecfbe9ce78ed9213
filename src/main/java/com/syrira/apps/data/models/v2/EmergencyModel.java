package com.syrira.apps.data.models.v2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The emergency payload (sent base64-encoded in the Emergency response header): the rules for the
 * Android app. android is null when the key is absent.
 */
public class EmergencyModel implements Serializable {

    @SerializedName("android")
    public EmergencyOSModel android;

    /**
     * Get android rules.
     * @return cache and update rules for the Android app
     */
    public EmergencyOSModel getAndroid() {
        return android;
    }

    /**
     * Set android rules.
     * @param android rules object.
     */
    public void setAndroid(EmergencyOSModel android) {
        this.android = android;
    }
}
