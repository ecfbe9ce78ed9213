/*
 * Holds the list of StoreModelV4 entries from the "stores" key. The class is declared
 * Serializable, and the list is null when the key is missing.
 */
package com.syrira.apps.data.models.response.checkout;

import com.syrira.apps.data.models.v4.StoreModelV4;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FindStoreResponse implements Serializable {

    @SerializedName("stores")
    public List<StoreModelV4> stores;

    public FindStoreResponse() {
    }

    public List<StoreModelV4> getStores() {
        return stores;
    }

    public void setStores(List<StoreModelV4> stores) {
        this.stores = stores;
    }
}
