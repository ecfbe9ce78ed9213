package com.syrira.apps.data.models.v2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the two emergency rule sets read from the API, "cache" and "update"; either may be null
 * when its key is absent.
 */
public class EmergencyOSModel implements Serializable {

    /**
     * Shares EmergencyUpdateModel with update, so cache rules carry version bounds and a store URL
     * they may not use.
     */
    @SerializedName("cache")
    public EmergencyUpdateModel cache;

    @SerializedName("update")
    public EmergencyUpdateModel update;

    /**
     * Get cache model.
     * @return specific emergency cache control.
     */
    public EmergencyUpdateModel getCache() {
        return cache;
    }

    /**
     * Get update model.
     * @return update rules for the App
     */
    public EmergencyUpdateModel getUpdate() {
        return update;
    }

    /**
     * Set cache.
     * @param cache cache object.
     */
    public void setCache(EmergencyUpdateModel cache) {
        this.cache = cache;
    }

    /**
     * Set update model.
     * @param update update.
     */
    public void setUpdate(EmergencyUpdateModel update) {
        this.update = update;
    }
}
