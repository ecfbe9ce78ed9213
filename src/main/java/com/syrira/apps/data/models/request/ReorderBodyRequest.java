package com.syrira.apps.data.models.request;

import unnamed.ApiFieldName;

public class ReorderBodyRequest {
    @ApiFieldName("cartId")
    public long cartId;
    @ApiFieldName("orderNo")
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
