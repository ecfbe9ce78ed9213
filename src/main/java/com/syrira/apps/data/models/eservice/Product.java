package com.syrira.apps.data.models.eservice;

import unnamed.ApiFieldName;

/**
 * One purchasable item. price is a double, so amounts are not exact decimals.
 */
public class Product {

    @ApiFieldName(value="id")
    public long id;

    @ApiFieldName(value="title")
    public String title;

    @ApiFieldName(value="sku")
    public String sku;

    @ApiFieldName(value="price")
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
