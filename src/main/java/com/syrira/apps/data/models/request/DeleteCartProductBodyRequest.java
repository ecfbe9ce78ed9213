package com.syrira.apps.data.models.request;

import com.google.gson.annotations.SerializedName;

/**
 * Names one cart product entry by productCartId and carries a voucher code; Gson writes both under
 * their annotated keys, and an unset id is sent as 0.
 */
public class DeleteCartProductBodyRequest {
    @SerializedName("productCartId")
    public long productCartId;
    @SerializedName("voucherCode")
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
