/*
 * Pairs an image address with the address it leads to, read by Gson from banner_url and
 * target_url. It has a two-argument constructor, getters and setters that store the strings as
 * given.
 */
package com.syrira.apps.data.models.search;

import com.google.gson.annotations.SerializedName;

public class Banner {

    @SerializedName("banner_url")
    public String bannerUrl;

    @SerializedName("target_url")
    public String targetUrl;

    public Banner() {
    }

    public Banner(String bannerUrl, String targetUrl) {
        super();
        this.bannerUrl = bannerUrl;
        this.targetUrl = targetUrl;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
