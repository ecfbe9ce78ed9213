/*
 * A banner node with a path, url key, level, id and name, whose banner list Gson reads from the
 * bannersV3 key into brBanners.
 */
package com.syrira.apps.data.models.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BannerResponse {
    @SerializedName("path")
    public String brPath;
    @SerializedName("urlKey")
    public String brUrlKey;
    @SerializedName("level")
    public int brLevel;
    @SerializedName("id")
    public int brId;
    @SerializedName("name")
    public String brName;
    /**
     * The JSON key is bannersV3 while the field and getter use the br prefix, so renaming the
     * field does not change which key Gson reads.
     */
    @SerializedName("bannersV3")
    public List<BannerModel> brBanners;

    public List<BannerModel> getBrBanners() {
        return brBanners;
    }

    public int getBrId() {
        return brId;
    }

    public int getBrLevel() {
        return brLevel;
    }

    public String getBrPath() {
        return brPath;
    }

    public String getBrUrlKey() {
        return brUrlKey;
    }

    /**
     * Named setBanners rather than setBrBanners, yet it writes the same brBanners list that
     * getBrBanners returns.
     */
    public void setBanners(List<BannerModel> brBanners) {
        this.brBanners = brBanners;
    }

    public void setBrId(int brId) {
        this.brId = brId;
    }

    public void setBrLevel(int brLevel) {
        this.brLevel = brLevel;
    }

    public void setBrPath(String brPath) {
        this.brPath = brPath;
    }

    public void setBrUrlKey(String brUrlKey) {
        this.brUrlKey = brUrlKey;
    }
}
