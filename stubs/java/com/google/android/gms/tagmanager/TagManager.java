// Stand-in for Google Tag Manager (play-services-tagmanager is not served): gives the app its data
// layer, which keeps what is pushed in memory.
package com.google.android.gms.tagmanager;

import android.content.Context;

public class TagManager {
    private static TagManager instance;
    private final DataLayer dataLayer = new DataLayer();
    private boolean verboseLoggingEnabled;

    public static synchronized TagManager getInstance(Context context) {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    public void setVerboseLoggingEnabled(boolean enable) {
        this.verboseLoggingEnabled = enable;
    }
}
