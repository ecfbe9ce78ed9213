package com.syrira.apps.data.models.request;

import com.google.gson.annotations.SerializedName;

/**
 * Names a cart and a past order number, which Gson writes as "cartId" and "orderNo";
 * ReOrderRequest, by contrast, carries only the order number.
 */
public class ReorderBodyRequest {
    @SerializedName("cartId")
    public long cartId;
    @SerializedName("orderNo")
    public String orderNo;

    public long getCartId() {
        return cartId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
