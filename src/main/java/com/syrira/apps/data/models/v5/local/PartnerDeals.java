package com.syrira.apps.data.models.v5.local;

import java.io.Serializable;

import unnamed.ApiFieldName;

/**
 * Banner with promo name and description, both null unless set.
 */
public class PartnerDeals extends Banner implements Serializable{

    @ApiFieldName("promoName")
    public String promoName = null;

    @ApiFieldName("promoDesc")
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
