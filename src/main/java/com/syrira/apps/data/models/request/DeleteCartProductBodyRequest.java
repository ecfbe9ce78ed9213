package com.syrira.apps.data.models.request;

import unnamed.ApiFieldName;

/**
 * Wire names are productCartId and voucherCode, unlike DeleteRemoteProductCartRequest, which sends
 * cartProductId.
 */
public class DeleteCartProductBodyRequest {
    @ApiFieldName("productCartId")
    public long productCartId;
    @ApiFieldName("voucherCode")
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
