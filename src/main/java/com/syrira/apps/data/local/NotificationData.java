package com.syrira.apps.data.local;

import java.io.Serializable;

import unnamed.ApiFieldName;

/**
 * Notification payload. Each field is bound to the API key named in its annotation, and the
 * defaults apply when a key is absent.
 */
public class NotificationData implements Serializable {

    @ApiFieldName("image")
    public String image = "";
    @ApiFieldName("sound")
    public boolean sound = false;
    @ApiFieldName("deeplink")
    public String deeplink = "";
    @ApiFieldName("subtitle")
    public String subtitle = "";
    /**
     * Null expiry means no expiry value was given.
     */
    @ApiFieldName("expiry")
    public Long expiry = null;
    @ApiFieldName("title")
    public String title = "";
    @ApiFieldName("message")
    public String message = "";
    @ApiFieldName("trid")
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
