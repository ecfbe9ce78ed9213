package com.syrira.apps.data.models.request;

import unnamed.ApiFieldName;

/**
 * Same shape and wire names as CheckVoucherBodyRequest.
 */
public class CheckVoucherRequest {
    @ApiFieldName("cartId")
    public long cartId;
    @ApiFieldName("voucherCode")
    public String voucherCode;

    public long getCartId() {
        return cartId;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }
}
