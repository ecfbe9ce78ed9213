/*
 * Phone top-up details nested in an order detail. It maps snake_case JSON keys such as form_key
 * and pulsa_product_id onto camelCase String fields. It has no accessors, and each field stays
 * null when its key is absent.
 */
package com.syrira.apps.data.models.v2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class OrderHistoryPulsaInfoObj implements Serializable {
    @SerializedName("form_key")
    public String formKey;
    @SerializedName("nominal")
    public String nominal;
    @SerializedName("price")
    public String price;
    @SerializedName("provider")
    public String provider;
    @SerializedName("pulsa_product_id")
    public String pulsaProductId;
    @SerializedName("rand")
    public String rand;
    @SerializedName("telephone")
    public String telephone;

}
