/*
 * Adds a promo name and a promo description to Banner for partner deal entries. Both strings
 * default to null and are filled from the JSON keys of the same names.
 */
package com.syrira.apps.data.models.v5.local;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PartnerDeals extends Banner implements Serializable{

    @SerializedName("promoName")
    public String promoName = null;

    @SerializedName("promoDesc")
    public String promoDesc = null;


    public String getPromoDesc() {
        return promoDesc;
    }

    public String getPromoName() {
        return promoName;
    }

    public void setPromoDesc(String promoDesc) {
        this.promoDesc = promoDesc;
    }

    public void setPromoName(String promoName) {
        this.promoName = promoName;
    }



}
