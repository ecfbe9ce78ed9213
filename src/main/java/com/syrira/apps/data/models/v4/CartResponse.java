/*
 * Wraps a JSON reply holding a CartModel, the promotion in effect, and status, message and error
 * text. Its helpers combine the cart's grandTotal with the promo to give progress percentages
 * toward a free-shipping minimum and toward the promo meter, the amounts still missing, and flags
 * for an unmet target. Two converters turn the promo's PromoPackage list into a Promotions object:
 * one in a read-only form, and one that reflects remaining picks and auto-added packages. When
 * cart or promo is missing, the helpers return 0, an empty string, false or null.
 */
package com.syrira.apps.data.models.v4;

import com.syrira.apps.data.models.v5.local.PromotionPackage;
import com.syrira.apps.data.models.v5.local.Promotions;
import com.syrira.apps.data.models.v5.remote.Promo;
import com.syrira.apps.data.models.v5.remote.PromoPackage;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.AppUtils2;

public class CartResponse {

    @SerializedName("cart")
    public CartModel cart;

    /**
     * Filled from either the "promo" or the "usedPromo" key; getPromo and getUsedPromo both return
     * it.
     */
    @SerializedName(value = "promo", alternate = "usedPromo")
    public Promo usedPromo;

    /**
     * Has no SerializedName, so Gson maps status, message and erorr from keys spelled exactly like
     * the fields.
     */
    public int status;

    public String message;

    public String erorr;

    public CartModel getCart() {
        return cart;
    }

    public String getErorr() {
        return erorr;
    }

    /**
     * Builds a new display-only Promotions on each call. Every package gets type 1 and select
     * limit 0, is marked not to be added to the cart and not selectable, and the wrapper is type
     * 1. Returns null when the promo is missing or its data list is missing or empty.
     */
    public Promotions getInfoPromotions() {

        if (getPromo() == null) {
            return null;
        }
        if (getPromo().getData() == null) {
            return null;
        }
        if (getPromo().getData().size() < 1) {
            return null;
        }
        List<PromoPackage> rawPromotionPackages = getPromo().getData();

        ArrayList<PromotionPackage> promotionPackages = new ArrayList<>();

        for (int i = 0; i < rawPromotionPackages.size(); i++) {
            PromoPackage rawPackage = rawPromotionPackages.get(i);
            PromotionPackage promos =
                    new PromotionPackage(rawPackage.getPromoId(), rawPackage.getLabel(), rawPackage.getDescription());
            promos.setAllowHide(true);
            promos.setExpanded(false);
            promos.setProducts(rawPackage.getProducts());
            promos.setSelectLimit(0);
            promos.setPromoType(1);
            promos.setDontAddToCart(true);
            promos.setSelectable(false);

            promotionPackages.add(promos);
        }

        Promotions p = new Promotions();
        p.setPromoType(1);
        p.setPromotionPackages(promotionPackages);

        return p;
    }

    public String getMessage() {
        return message;
    }

    public float getOngkirProgress() {
        if (getCart() == null) {
            return 0F;
        }
        if (getPromo() == null) {
            return 0F;
        }
        if (getPromo().getShipmentPromo() == null) {
            return 0F;
        }
        // A minimum of 0 gives infinity, which the cap turns into 100.
        double value = getCart().getGrandTotal() / getPromo().getShipmentPromo()
                .getMinimumValue();

        // Caps the ratio at 1 so the result is at most 100. For example, grandTotal 150000 against
        // a minimum of 200000 gives 0.75 and returns 75, while a grandTotal of 250000 returns 100.
        if (value > 1) {value = 1;}
        float x = (float) value * 100F;

        return x;
    }

    public String getOngkirText() {
        if (getCart() == null) {
            return "";
        }
        if (getPromo() == null) {
            return "";
        }
        if (getPromo().getShipmentPromo() == null) {
            return "";
        }
        // The amount still missing to reach the shipping minimum. Once grandTotal passes the
        // minimum it turns negative, for example 200000 - 250000 = -50000, and is still formatted.
        double ongkirNeed = getPromo().getShipmentPromo()
                .getMinimumValue() -
                getCart().getGrandTotal();

        return AppUtils2.appendAmount(ongkirNeed, AppUtils2.withPrefix("- Rp. "));
    }

    public Promo getPromo() {
        return usedPromo;
    }

    public float getPromoProgress() {
        if (getCart() == null) {
            return 0F;
        }
        if (getPromo() == null) {
            return 0F;
        }
        // Divides the current meter by the maximum, caps the result at 1 and scales it to a
        // percentage, the same way getOngkirProgress does.
        double value = getPromo().getCurrentPromometer() / getPromo().getMaxPromoMeter();

        if (value > 1) {value = 1;}
        float x = (float) value * 100F;

        return x;
    }

    public String getPromoText() {

        if (getCart() == null) {
            return "";
        }
        if (getPromo() == null) {
            return "";
        }
        // The amount still needed to fill the meter; it is negative once the current value passes
        // the maximum.
        double promoNeed = getPromo().getMaxPromoMeter()
                - getPromo().getCurrentPromometer();

        return AppUtils2.appendAmount(promoNeed, AppUtils2.withPrefix("- Rp. "));
    }

    public Promotions getPromotions() {

        if (getPromo() == null) {
            return null;
        }
        if (getPromo().getData() == null) {
            return null;
        }
        if (getPromo().getData().size() < 1) {
            return null;
        }
        List<PromoPackage> rawPromotionPackages = getPromo().getData();

        ArrayList<PromotionPackage> promotionPackages = new ArrayList<>();

        for (int i = 0; i < rawPromotionPackages.size(); i++) {
            PromoPackage rawPackage = rawPromotionPackages.get(i);
            PromotionPackage promos =
                    new PromotionPackage(rawPackage.getPromoId(), rawPackage.getLabel(), rawPackage.getDescription());
            promos.setAllowHide(true);
            promos.setExpanded(false);
            promos.setProducts(rawPackage.getProducts());
            // Each package can be picked as many times as it has remaining. Auto-added packages
            // are also marked not to be added to the cart.
            promos.setSelectLimit(rawPackage.getPromoRemains());
            // auto-added packages use type 3, the others type 2
            promos.setPromoType(rawPackage.isAutoAdded() ? 3 : 2);
            promos.setDontAddToCart(rawPackage.isAutoAdded());
            promos.setSelectable(false);

            promotionPackages.add(promos);
        }

        Promotions p = new Promotions();
        // The wrapper here is type 2, while getInfoPromotions uses type 1.
        p.setPromoType(2);
        p.setPromotionPackages(promotionPackages);

        return p;
    }

    public int getStatus() {
        return status;
    }

    public Promo getUsedPromo() {
        return usedPromo;
    }

    /**
     * Repeats the null guards of getOngkirProgress. Without them, missing data would return 0
     * progress and be reported as unmet. Returns true only while progress is below 100.
     */
    public boolean isFreeOngkirDeficiency() {
        if (getCart() == null) {
            return false;
        }
        if (getPromo() == null) {
            return false;
        }

        if (getPromo().getShipmentPromo() == null) {
            return false;
        }

        if (getOngkirProgress() < 100F) {
            return true;
        }

        return false;
    }

    /**
     * Follows the same pattern for the promo meter: without the guards, a missing cart or promo
     * would give 0 and count as a deficiency.
     */
    public boolean isPromoDeficiency() {
        if (getCart() == null) {
            return false;
        }
        if (getPromo() == null) {
            return false;
        }

        if (getPromoProgress() < 100F) {
            return true;
        }

        return false;
    }

    public void setErorr(String erorr) {
        this.erorr = erorr;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPromo(Promo usedPromo) {
        this.usedPromo = usedPromo;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
