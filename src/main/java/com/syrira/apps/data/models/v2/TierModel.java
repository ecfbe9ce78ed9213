/*
 * Holds one price tier, a quantity as a long and a price as a double, with plain accessors that
 * TierModel$$Parcelable uses to parcel it.
 */
package com.syrira.apps.data.models.v2;

public class TierModel {
    public long  tierQty;
    public double tierPrice;

    public double getTierPrice() {
        return tierPrice;
    }

    public long getTierQty() {
        return tierQty;
    }


    public void setTierPrice(double tierPrice) {
        this.tierPrice = tierPrice;
    }

    public void setTierQty(long tierQty) {
        this.tierQty = tierQty;
    }
}
