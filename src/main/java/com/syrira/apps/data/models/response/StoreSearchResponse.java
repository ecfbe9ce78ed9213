package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v4.StoreModelV4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Stores found by a store search (by store name, free text and city). stores is null when the key
 * is missing.
 */
public class StoreSearchResponse {

    @SerializedName("stores")
    public List<StoreModelV4> stores;

    public StoreSearchResponse() {
    }

    public List<StoreModelV4> getStores() {
        return stores;
    }

    public void setStores(List<StoreModelV4> stores) {
        this.stores = stores;
    }
}
