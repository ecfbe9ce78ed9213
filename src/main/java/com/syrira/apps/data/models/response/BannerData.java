package com.syrira.apps.data.models.response;

import java.util.List;

import unnamed.ApiFieldName;

/**
 * Named group of banners, with its list keyed "banners" in the payload.
 */
public class BannerData {
    @ApiFieldName("id")
    public long bannerId;
    @ApiFieldName("name")
    public String bannerName;
    @ApiFieldName("code")
    public String bannerCode;
    @ApiFieldName("banners")
    public List<BannerModel> banners;
}
