/*
 * Notification payload that Gson fills from JSON keys matching each @SerializedName. It is
 * Serializable, so Java serialization can write it whole. Strings start as "", sound as false and
 * expiry as null, and these values remain for any key missing from the JSON.
 */
package com.syrira.apps.data.local;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class NotificationData implements Serializable {

    @SerializedName("image")
    public String image = "";
    @SerializedName("sound")
    public boolean sound = false;
    @SerializedName("deeplink")
    public String deeplink = "";
    @SerializedName("subtitle")
    public String subtitle = "";
    @SerializedName("expiry")
    public Long expiry = null;
    @SerializedName("title")
    public String title = "";
    @SerializedName("message")
    public String message = "";
    @SerializedName("trid")
    public String trid = "";

    public String getDeeplink() {
        return deeplink;
    }

    public Long getExpiry() {
        return expiry;
    }

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
    public boolean isSound() {
        return sound;
    }

    public String getTrid() {
        return trid;
    }
}
