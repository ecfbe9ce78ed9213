package com.syrira.apps.data.models.v2;

import com.syrira.apps.data.models.request.ProductQuantityListRequest;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the cart refresh: the cart's products with their quantities, whose current
 * prices come back under "checkPrice" (CartRefreshResponse).
 */
public class CartRefreshRequestModel {

    @SerializedName("productQuantityList")
    public List<ProductQuantityListRequest> listProductQuantity;

    public CartRefreshRequestModel() {
    }

    public CartRefreshRequestModel(List<ProductQuantityListRequest> listProductQuantity) {
        this.listProductQuantity = listProductQuantity;
    }

    public List<ProductQuantityListRequest> getListProductQuantity() {
        return listProductQuantity;
    }

    public void setListProductQuantity(List<ProductQuantityListRequest> listProductQuantity) {
        this.listProductQuantity = listProductQuantity;
    }
}
