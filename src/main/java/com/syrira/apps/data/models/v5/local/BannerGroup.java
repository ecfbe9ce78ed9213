/*
 * Groups banners under one banner type, which is known by both a numeric id and a string code read
 * from JSON. Being Serializable, a group can be serialized whole, which also needs every Banner in
 * the list to be serializable.
 */
package com.syrira.apps.data.models.v5.local;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Banners grouped by bannerTypeId
 */
public class BannerGroup implements Serializable {
    @SerializedName("bannerTypeId")
    public Integer bannerTypeId = null;

    @SerializedName("bannerTypeCode")
    public String bannerTypeCode = "";

    @SerializedName("banners")
    public ArrayList<Banner> banners = null;


    public String getBannerTypeCode() {
        return bannerTypeCode;
    }

    public Integer getBannerTypeId() {
        return bannerTypeId;
    }

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public void setBannerTypeCode(String bannerTypeCode) {
        this.bannerTypeCode = bannerTypeCode;
    }

    public void setBannerTypeId(Integer bannerTypeId) {
        this.bannerTypeId = bannerTypeId;
    }

    public void setBanners(ArrayList<Banner> banners) {
        this.banners = banners;
    }

}
