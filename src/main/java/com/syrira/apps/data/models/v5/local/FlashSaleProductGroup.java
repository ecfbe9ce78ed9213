/*
 * Splits flash-sale product banners into three lists, ongoing, upcoming and closed, as given in
 * the JSON, with each list null when its key is absent. The split comes from the JSON itself,
 * while ProductBanner.getTimerComponents works out a status again from the current clock.
 */
package com.syrira.apps.data.models.v5.local;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class FlashSaleProductGroup implements Serializable {

    @SerializedName("ongoing")
    public ArrayList<ProductBanner> ongoing = null;
    @SerializedName("upcoming")
    public ArrayList<ProductBanner> upcoming = null;
    @SerializedName("closed")
    public ArrayList<ProductBanner> closed = null;

    public ArrayList<ProductBanner> getClosed() {
        return closed;
    }

    public ArrayList<ProductBanner> getOngoing() {
        return ongoing;
    }

    public ArrayList<ProductBanner> getUpcoming() {
        return upcoming;
    }

    public void setClosed(ArrayList<ProductBanner> closed) {
        this.closed = closed;
    }

    public void setOngoing(ArrayList<ProductBanner> ongoing) {
        this.ongoing = ongoing;
    }

    public void setUpcoming(ArrayList<ProductBanner> upcoming) {
        this.upcoming = upcoming;
    }
}
