package com.syrira.apps.data.models.v5.remote;

import com.syrira.apps.data.models.productdetail.ProductDetails;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One promo package inside a Promo response.
 */
public class PromoPackage implements Serializable {

    /**
     * promoId and promoRemains both start at -1, which stays there when the payload leaves the
     * field out.
     */
    @SerializedName("promoId")
    public int promoId = -1;

    @SerializedName("label")
    public String label;

    @SerializedName("description")
    public String description;

    @SerializedName("title")
    public String title;

    @SerializedName("promoRemains")
    public int promoRemains = -1;

    @SerializedName("products")
    public List<ProductDetails> products;

    /**
     * The Java name differs from the payload key gwpAdded; keep the annotation when renaming.
     */
    @SerializedName("gwpAdded")
    public boolean autoAdded = false;

    @SerializedName("promoTaken")
    public boolean promoTaken = false;

    @SerializedName("promoBalance")
    public int promoBalance = 0;

    @SerializedName("promoReason")
    public String promoReason = "";

    public String getDescription() {
        return description;
    }

    /**
     * Falls back to title only when label is an empty string, not when it is null. The fallback is
     * written into label, so after one such call getLabel keeps returning title's value even if
     * title changes later.
     */
    public String getLabel() {
        if (label != null && label.length() < 1) {
            if (title != null && title.length() > 0) label = title;
        }
        return label;
    }

    public List<ProductDetails> getProducts() {
        return products;
    }

    public int getPromoBalance() {
        return promoBalance;
    }

    public int getPromoId() {
        return promoId;
    }

    public String getPromoReason() {
        return promoReason;
    }

    public int getPromoRemains() {
        return promoRemains;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAutoAdded() {
        return autoAdded;
    }

    public boolean isPromoTaken() {
        return promoTaken;
    }

    public void setAutoAdded(boolean autoAdded) {
        this.autoAdded = autoAdded;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setProducts(List<ProductDetails> products) {
        this.products = products;
    }

    public void setPromoBalance(int promoBalance) {
        this.promoBalance = promoBalance;
    }

    public void setPromoId(int promoId) {
        this.promoId = promoId;
    }

    public void setPromoReason(String promoReason) {
        this.promoReason = promoReason;
    }

    public void setPromoRemains(int promoRemains) {
        this.promoRemains = promoRemains;
    }

    public void setPromoTaken(boolean promoTaken) {
        this.promoTaken = promoTaken;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
