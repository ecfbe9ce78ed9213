package com.syrira.apps.data.models.v2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * One emergency rule set; the field initialisers give empty strings and zero when a key is missing
 * from the response.
 */
public class EmergencyUpdateModel implements Serializable {

    /**
     * Emergency counter.
     * EmergencyUpdateModel is used by the `cache` and `update` keys
     * of EmergencyOSModel.
     */
    @SerializedName("increment")
    public long increment = 0;

    /**
     * Supported minimal version.
     */
    @SerializedName("versionMin")
    public String versionMin = "";

    /**
     * Supported maximum version.
     */
    @SerializedName("versionMax")
    public String versionMax = "";

    /**
     * Playstore url, or url for updates.
     */
    @SerializedName("storeUrl")
    public String storeUrl = "";

    /**
     * Text shown with the rule; defaults to an empty string, not null.
     */
    @SerializedName("description")
    public String description = "";

    /**
     * Optional status.
     */
    @SerializedName("optional")
    public int optional = 0;

    /**
     * Get description.
     * @return version description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Get increment.
     * @return specific increment
     */
    public long getIncrement() {
        return increment;
    }

    /**
     * Get optional status.
     * @return optional status
     */
    public int getOptional() {
        return optional;
    }

    /**
     * Get PlayStore url.
     * @return play store url
     */
    public String getStoreUrl() {
        return storeUrl;
    }

    /**
     * Get maximum version.
     * @return max version
     */
    public String getVersionMax() {
        return versionMax;
    }

    /**
     * Get minimum version.
     * @return min version
     */
    public String getVersionMin() {
        return versionMin;
    }

    /**
     * Set description.
     * @param description version description.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Set increment.
     * @param increment emergency counter
     */
    public void setIncrement(long increment) {
        this.increment = increment;
    }

    /**
     * Set optional
     * @param optional optional status
     */
    public void setOptional(int optional) {
        this.optional = optional;
    }

    /**
     * Set store
     * @param storeUrl url
     */
    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    /**
     * Set max version.
     * @param versionMax max version
     */
    public void setVersionMax(String versionMax) {
        this.versionMax = versionMax;
    }

    /**
     * Set min version.
     * @param versionMin min version
     */
    public void setVersionMin(String versionMin) {
        this.versionMin = versionMin;
    }
}
