/*
 * Holds a list of product and quantity pairs that Gson writes under the key "productQuantityList",
 * so several products can go to a remote cart in one request body.
 */
package com.syrira.apps.data.models.request;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AddMultipleProductToRemoteCartRequest {

    @SerializedName("productQuantityList")
    public List<ProductQuantityListRequest> listProductQuantity;

    public List<ProductQuantityListRequest> getListProductQuantity() {
        return listProductQuantity;
    }

    public void setListProductQuantity(List<ProductQuantityListRequest> listProductQuantity) {
        this.listProductQuantity = listProductQuantity;
    }

    public AddMultipleProductToRemoteCartRequest() {
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this request.
     */
    public AddMultipleProductToRemoteCartRequest(List<ProductQuantityListRequest> listProductQuantity) {
        this.listProductQuantity = listProductQuantity;
    }
}
