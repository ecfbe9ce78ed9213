/*
 * Holds one quantity and price pair, filled by Gson from JSON and copied through a Parcel by
 * TierPrice$$Parcelable using these accessors.
 */
package com.syrira.apps.data.models.v4;

import com.google.gson.annotations.SerializedName;

public class TierPrice {

    /**
     * Gson accepts either tierQuantity or tierQty as the key, while tierPrice is matched by its
     * field name.
     */
    @SerializedName(value = "tierQuantity", alternate = "tierQty")
    public int tierQuantity;
    public double tierPrice;

    /**
     * TierPrice$$Parcelable.read builds instances through this no-arg constructor before setting
     * the fields.
     */
    public TierPrice() {}

    public double getTierPrice() {
        return tierPrice;
    }

    public int getTierQuantity() {
        return tierQuantity;
    }

    public void setTierPrice(double tierPrice) {
        this.tierPrice = tierPrice;
    }

    public void setTierQuantity(int tierQuantity) {
        this.tierQuantity = tierQuantity;
    }

    public TierPrice(int tierQuantity, double tierPrice) {
        this.tierQuantity = tierQuantity;
        this.tierPrice = tierPrice;
    }
}
