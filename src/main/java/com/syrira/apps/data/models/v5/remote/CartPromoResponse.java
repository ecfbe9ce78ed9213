package com.syrira.apps.data.models.v5.remote;

import com.syrira.apps.data.models.v5.local.PromotionPackage;
import com.syrira.apps.data.models.v5.local.Promotions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Cart-side view of a promo response whose packages are shown as information only and can't be
 * picked or added to the cart.
 */
public class CartPromoResponse extends Promo implements Serializable {
    public CartPromoResponse() {

    }

    /**
     * Returns null when data is null or empty, so callers must check before use; otherwise every
     * package becomes one PromotionPackage, in the same order.
     */
    public Promotions getPromotions() {
        if (getData() == null) return null;
        if (getData().size() < 1) return null;
        List<PromoPackage> promoPackages = getData();
        ArrayList<PromotionPackage> promotionPackageList = new ArrayList<>();

        for (int i = 0; i < promoPackages.size(); i++) {
            PromoPackage promoPackage = promoPackages.get(i);
            PromotionPackage promotionPackage = new PromotionPackage(promoPackage.getPromoId(),promoPackage.getLabel(), promoPackage.getDescription());
            // Each package may be hidden and starts collapsed, is not selectable and is never
            // added to the cart; a select limit of 0 fits that.
            promotionPackage.setAllowHide(true);
            promotionPackage.setExpanded(false);
            promotionPackage.setProducts(promoPackage.getProducts());
            promotionPackage.setPromoType(1);
            promotionPackage.setSelectable(false);
            promotionPackage.setDontAddToCart(true);
            promotionPackage.setSelectLimit(0);
            promotionPackageList.add(promotionPackage);
        }

        Promotions promotions = new Promotions();
        // The type 1 set here matches the type 1 given to each package above.
        promotions.setPromoType(1);
        promotions.setPromotionPackages(promotionPackageList);
        return promotions;
    }
}
