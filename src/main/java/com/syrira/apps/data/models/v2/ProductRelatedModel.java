/*
 * Groups related products for one section, with a label, a type and a view type read from JSON,
 * and exposes them through getters only.
 */
package com.syrira.apps.data.models.v2;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductRelatedModel {

    /**
     * Starts as an empty list, so getProducts still returns a list when the key is absent; an
     * explicit JSON null replaces it with null.
     */
    @SerializedName("products")
    public List<ProductModel> products = new ArrayList<>();

    @SerializedName("relatedViewType")
    public String relatedViewType;

    @SerializedName("sellerLocation")
    public String sellerLocation;

    @SerializedName("relatedType")
    public Integer relatedType;

    @SerializedName("relatedLabel")
    public String relatedLabel;


    public List<ProductModel> getProducts() {
        return products;
    }

    public String getRelatedLabel() {
        return relatedLabel;
    }

    public Integer getRelatedType() {
        return relatedType;
    }

    public String getRelatedViewType() {
        return relatedViewType;
    }

    public String getSellerLocation() {
        return sellerLocation;
    }
}
