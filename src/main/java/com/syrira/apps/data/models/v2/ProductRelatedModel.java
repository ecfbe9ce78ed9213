package com.syrira.apps.data.models.v2;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiFieldName;

/**
 * A group of related products as returned by the API. products starts as an empty list, but
 * deserialization may replace it.
 */
public class ProductRelatedModel {

    @ApiFieldName("products")
    public List<ProductModel> products = new ArrayList<>();

    @ApiFieldName("relatedViewType")
    public String relatedViewType;

    @ApiFieldName("sellerLocation")
    public String sellerLocation;

    @ApiFieldName("relatedType")
    public Integer relatedType;

    @ApiFieldName("relatedLabel")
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
