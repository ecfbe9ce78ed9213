package com.syrira.apps.data.models.v4;

import unnamed.ApiFieldName;

/**
 * Wrapper for the promoVoucher field of a voucher check response.
 */
public class CheckVoucherResponse {

    @ApiFieldName("promoVoucher")
    public PromoVoucherResponse promoVoucher;

    public PromoVoucherResponse getPromoVoucher() {
        return promoVoucher;
    }

    public void setPromoVoucher(PromoVoucherResponse promoVoucher) {
        this.promoVoucher = promoVoucher;
    }
}
