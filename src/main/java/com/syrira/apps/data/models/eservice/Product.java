/*
 * Read-only Gson mapping of a product's id, title, sku and price; there are no setters, so values
 * come only from deserialization or direct access to the public fields.
 */
package com.syrira.apps.data.models.eservice;

import com.google.gson.annotations.SerializedName;

public class Product {

    @SerializedName(value="id")
    public long id;

    @SerializedName(value="title")
    public String title;

    @SerializedName(value="sku")
    public String sku;

    @SerializedName(value="price")
    public double price;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSku() {
        return sku;
    }

    public double getPrice() {
        return price;
    }
}
