package com.syrira.apps.data.models.v2;

import com.google.gson.annotations.SerializedName;

/**
 * What a banner, promo or deep link does when opened: a context (home, pdp, seller, promo,
 * category, search, shoppinglist, external, ...) and its parameters as key-value pairs. Stored as
 * JSON in NotificationModel for a deep link that has not fired yet.
 */
public class BannerActionModel {

    @SerializedName("context")
    public String context;
    @SerializedName("data")
    public KeyValuePairList data = new KeyValuePairList();

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public KeyValuePairList getData() {
        return data;
    }

    public void setData(KeyValuePairList data) {
        this.data = data;
    }
}
