package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v2.ProductModel;

import java.util.List;

import unnamed.ApiFieldName;

/**
 * The price bounds are doubles and default to 0.0 when absent.
 */
public class HomeData {
    /**
     * The count comes from the server and is not derived from the size of products.
     */
    @ApiFieldName("total")
    public int totalProduct;

    @ApiFieldName("data")
    public List<ProductModel> products;

    @ApiFieldName("min_price")
    public double minPrice;

    @ApiFieldName("max_price")
    public double maxPrice;
}
