package com.syrira.apps.data.models.request;

import com.google.gson.annotations.SerializedName;

/**
 * Has the same two annotated keys as CheckVoucherBodyRequest, so both classes serialize to the
 * same JSON shape under Gson; an unset cartId goes out as 0.
 */
public class CheckVoucherRequest {
    @SerializedName("cartId")
    public long cartId;
    @SerializedName("voucherCode")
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
