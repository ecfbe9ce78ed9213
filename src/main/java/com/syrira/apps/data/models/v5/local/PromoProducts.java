/*
 * Pairs a promo id with the PromoProduct entries chosen for it. AddPromoProductRequest carries a
 * list of these, and PromotionPackage.getProductForPromo builds such PromoProduct lists.
 */
package com.syrira.apps.data.models.v5.local;

import java.util.List;

public class PromoProducts {

    public List<PromoProduct> productQuantityList;
    /**
     * Boxed, so the promo id may be null.
     */
    public Integer promoID;

    public PromoProducts(List<PromoProduct> productQuantityList, Integer promoID) {
        this.productQuantityList = productQuantityList;
        this.promoID = promoID;
    }

    public List<PromoProduct> getProductQuantityList() {
        return productQuantityList;
    }

    public Integer getPromoID() {
        return promoID;
    }

    public void setProductQuantityList(List<PromoProduct> productQuantityList) {
        this.productQuantityList = productQuantityList;
    }

    public void setPromoID(Integer promoID) {
        this.promoID = promoID;
    }
}
