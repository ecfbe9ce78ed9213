/*
 * Carries the result of applying promos, as read by Gson: whether a promo is used, the discount
 * amount and the names of the promos. The accessors only read or replace the public fields.
 */
package com.syrira.apps.data.models.v4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Model Used Promo with
 * usePromo
 * discountAmount
 * promoName
 * .
 */

public class UsedPromoModel {

    public UsedPromoModel() {
    }

    @SerializedName("usePromo")
    public boolean usePromo;
    @SerializedName("discountAmount")
    public double discountAmount;
    @SerializedName("promoName")
    public List<String> promoName;

    public double getDiscountAmount() {
        return discountAmount;
    }

    public List<String> getPromoName() {
        return promoName;
    }

    public boolean isUsePromo() {
        return usePromo;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setPromoName(List<String> promoName) {
        this.promoName = promoName;
    }

    public void setUsePromo(boolean usePromo) {
        this.usePromo = usePromo;
    }
}
