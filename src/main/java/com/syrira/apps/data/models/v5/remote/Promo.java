package com.syrira.apps.data.models.v5.remote;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Promo payload shared with CartPromoResponse.
 */
public class Promo implements Serializable {

    /**
     * The meter values are plain doubles, so they read 0 when the payload leaves them out.
     */
    @SerializedName("maxPromoMeter")
    public double maxPromoMeter;

    @SerializedName("currentPromometer")
    public double currentPromometer;

    @SerializedName("discountAmount")
    public double discountAmount = 0;

    /**
     * Reads either "data" or "promotionProducts" from the payload into the same list.
     */
    @SerializedName(value = "data", alternate = "promotionProducts")
    public List<PromoPackage> data;

    @SerializedName("promoName")
    public List<String> promoName;

    @SerializedName("label")
    public String label;

    @SerializedName("usePromo")
    public boolean usePromo = false;

    @SerializedName("shipmentPromo")
    public TitleContentPair shipmentPromo;

    public Promo() {

    }

    public double getCurrentPromometer() {
        return currentPromometer;
    }

    public List<PromoPackage> getData() {
        return data;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public String getLabel() {
        return label;
    }

    public double getMaxPromoMeter() {
        return maxPromoMeter;
    }

    public List<String> getPromoName() {
        return promoName;
    }

    public TitleContentPair getShipmentPromo() {
        return shipmentPromo;
    }

    /**
     * True only for a non-null, non-empty list; this matches the point where
     * CartPromoResponse.getPromotions stops returning null.
     */
    public Boolean isDataValid() {
        if (getData() == null) return false;
        if (getData().size() > 0) return true;
        return false;
    }

    public boolean isUsePromo() {
        return usePromo;
    }

    public void setCurrentPromometer(double currentPromometer) {
        this.currentPromometer = currentPromometer;
    }

    public void setData(List<PromoPackage> data) {
        this.data = data;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMaxPromoMeter(double maxPromoMeter) {
        this.maxPromoMeter = maxPromoMeter;
    }

    public void setPromoName(List<String> promoName) {
        this.promoName = promoName;
    }

    public void setShipmentPromo(TitleContentPair shipmentPromo) {
        this.shipmentPromo = shipmentPromo;
    }

    public void setUsePromo(boolean usePromo) {
        this.usePromo = usePromo;
    }
}
