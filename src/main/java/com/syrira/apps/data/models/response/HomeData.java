/*
 * Holds one set of products read by Gson, together with the total count and the minimum and
 * maximum prices, which come from the keys total, min_price and max_price.
 */
package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v2.ProductModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HomeData {
    @SerializedName("total")
    public int totalProduct;

    @SerializedName("data")
    public List<ProductModel> products;

    @SerializedName("min_price")
    public double minPrice;

    @SerializedName("max_price")
    public double maxPrice;
}
