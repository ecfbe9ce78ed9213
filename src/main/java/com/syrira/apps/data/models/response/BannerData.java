/*
 * Gson fills a banner group's id, name and code, plus the BannerModel list under the banners key;
 * FragmentHomeModel holds a list of these groups.
 */
package com.syrira.apps.data.models.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BannerData {
    @SerializedName("id")
    public long bannerId;
    @SerializedName("name")
    public String bannerName;
    @SerializedName("code")
    public String bannerCode;
    @SerializedName("banners")
    public List<BannerModel> banners;
}
