/*
 * Holds the PromoVoucherResponse that Gson reads from the "promoVoucher" key of a voucher check
 * reply.
 */
package com.syrira.apps.data.models.v4;

import com.google.gson.annotations.SerializedName;

public class CheckVoucherResponse {

    @SerializedName("promoVoucher")
    public PromoVoucherResponse promoVoucher;

    public PromoVoucherResponse getPromoVoucher() {
        return promoVoucher;
    }

    public void setPromoVoucher(PromoVoucherResponse promoVoucher) {
        this.promoVoucher = promoVoucher;
    }
}
