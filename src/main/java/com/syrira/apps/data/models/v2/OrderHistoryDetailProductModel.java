/*
 * One ordered product line as Gson reads it, holding name, unit price, line total, image path,
 * product id, quantity and sku behind plain getters and setters. No field has an initializer, so
 * each key missing from the JSON leaves its field null.
 */
package com.syrira.apps.data.models.v2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class OrderHistoryDetailProductModel implements Serializable {
    @SerializedName("name")
    public String name;
    @SerializedName("price")
    public Double price;
    /**
     * Taken from the JSON as given; nothing here derives it from price and quantity.
     */
    @SerializedName("priceTotal")
    public Double priceTotal;
    @SerializedName("prodImage")
    public String prodImage;
    @SerializedName("productId")
    public Integer productId;
    /**
     * Held as a String while the prices are Double, so it must be parsed before it is used in any
     * calculation.
     */
    @SerializedName("qtyOrdered")
    public String qtyOrdered;
    @SerializedName("sku")
    public String sku;

    public String getName() {
        return name;
    }

    public Double getPrice() {
        return price;
    }

    public Double getPriceTotal() {
        return priceTotal;
    }

    public String getProdImage() {
        return prodImage;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getQtyOrdered() {
        return qtyOrdered;
    }

    public String getSku() {
        return sku;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setPriceTotal(Double priceTotal) {
        this.priceTotal = priceTotal;
    }

    public void setProdImage(String prodImage) {
        this.prodImage = prodImage;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setQtyOrdered(String qtyOrdered) {
        this.qtyOrdered = qtyOrdered;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
