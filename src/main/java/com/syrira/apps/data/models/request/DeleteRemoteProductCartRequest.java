/*
 * Identifies one cart product and a voucher code for removal. On input, Gson accepts the id from
 * either "cartProductId" or "productCartId", but it always writes the id as "cartProductId".
 * voucherCode has no annotation.
 */
package com.syrira.apps.data.models.request;

import com.google.gson.annotations.SerializedName;

public class DeleteRemoteProductCartRequest {
    @SerializedName(value = "cartProductId", alternate = "productCartId")
    public long productCartId;
    public String voucherCode;

    public long getProductCartId() {
        return productCartId;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setProductCartId(long productCartId) {
        this.productCartId = productCartId;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }
}
