package com.pritanor.android.notification;

import android.content.Context;

/**
 * How the push SDK draws its notifications: the small icon (normal and transparent), the large
 * icon, the background colour behind a transparent icon, and the placeholder image shown in place
 * of a message's image until it is downloaded.
 */
public class SMTNotificationOptions {
    public final Context context;
    public int smallIconId;
    public int smallIconTransparentId;
    public int largeIconId;
    public String transparentIconBgColor;
    public int placeHolderIcon;

    public SMTNotificationOptions(Context context) {
        this.context = context;
    }

    public void setSmallIconId(int smallIconId) {
        this.smallIconId = smallIconId;
    }

    public void setSmallIconTransparentId(int smallIconTransparentId) {
        this.smallIconTransparentId = smallIconTransparentId;
    }

    public void setLargeIconId(int largeIconId) {
        this.largeIconId = largeIconId;
    }

    public void setTransparentIconBgColor(String transparentIconBgColor) {
        this.transparentIconBgColor = transparentIconBgColor;
    }

    public void setPlaceHolderIcon(int placeHolderIcon) {
        this.placeHolderIcon = placeHolderIcon;
    }

    public int getSmallIconId() {
        return smallIconId;
    }

    public int getLargeIconId() {
        return largeIconId;
    }

    public int getPlaceHolderIcon() {
        return placeHolderIcon;
    }
}
