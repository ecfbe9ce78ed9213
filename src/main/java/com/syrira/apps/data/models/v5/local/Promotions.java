/*
 * Wraps the PromotionPackage list found under the JSON key promo, together with a promoType that
 * defaults to TYPE_ADD_MULTI when absent. This type is separate from each package's own type,
 * which defaults to TYPE_ADD_NONE.
 */
package com.syrira.apps.data.models.v5.local;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Promotions implements Serializable {
    @SerializedName("promoType")
    public int promoType       = PromotionPackage.TYPE_ADD_MULTI;

    @SerializedName("promo")
    public List<PromotionPackage> promotionPackages;

    public int getPromoType() {
        return promoType;
    }

    public List<PromotionPackage> getPromotionPackages() {
        return promotionPackages;
    }

    public void setPromoType(int promoType) {
        this.promoType = promoType;
    }

    public void setPromotionPackages(List<PromotionPackage> promotionPackages) {
        this.promotionPackages = promotionPackages;
    }
}
