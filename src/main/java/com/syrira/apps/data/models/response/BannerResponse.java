package com.syrira.apps.data.models.response;

import java.util.List;

import unnamed.ApiFieldName;

/**
 * Banner payload for one entry, whose banner list is read from the "bannersV3" key.
 */
public class BannerResponse {
    @ApiFieldName("path")
    public String brPath;
    @ApiFieldName("urlKey")
    public String brUrlKey;
    @ApiFieldName("level")
    public int brLevel;
    @ApiFieldName("id")
    public int brId;
    @ApiFieldName("name")
    public String brName;
    @ApiFieldName("bannersV3")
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
     * Named setBanners but writes brBanners, the list that getBrBanners returns.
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
