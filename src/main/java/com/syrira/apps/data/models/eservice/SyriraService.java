/*
 * Gson mapping of a response holding two lists, services of VirtualProductBanner and banners of
 * the v5.local Banner type, not the categories Banner; either list is null when its key is
 * missing.
 */
package com.syrira.apps.data.models.eservice;

import com.syrira.apps.data.models.v5.local.VirtualProductBanner;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SyriraService {

    @SerializedName(value="services")
    public ArrayList<VirtualProductBanner> services = null;
    @SerializedName(value="banners")
    public ArrayList<com.syrira.apps.data.models.v5.local.Banner> banners = null;


    public ArrayList<com.syrira.apps.data.models.v5.local.Banner> getBanners() {
        return banners;
    }
    public ArrayList<VirtualProductBanner> getServices() {
        return services;
    }

}
