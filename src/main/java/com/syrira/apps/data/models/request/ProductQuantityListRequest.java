/*
 * One product id and quantity pair, used as the element type of the list in
 * AddMultipleProductToRemoteCartRequest and written by Gson as "productId" and "productQuantity".
 */
package com.syrira.apps.data.models.request;

import com.google.gson.annotations.SerializedName;

public class ProductQuantityListRequest {
    @SerializedName("productId")
    public long productId;
    @SerializedName("productQuantity")
    public int productQuantity;

    public ProductQuantityListRequest() {
    }

    public long getProductId() {
        return productId;
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
    }

    /**
     * Assigns through the setters, which check nothing, so a quantity of 0 or below is kept as
     * given.
     */
    public ProductQuantityListRequest(long productId, int productQuantity) {
        setProductId(productId);
        setProductQuantity(productQuantity);
    }
}
