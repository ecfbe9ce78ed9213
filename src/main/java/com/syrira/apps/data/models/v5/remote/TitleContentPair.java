package com.syrira.apps.data.models.v5.remote;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Title and content text with a minimum value, used as Promo.shipmentPromo.
 */
public class TitleContentPair implements Serializable {
    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    /**
     * A plain double, so it reads 0 when the payload leaves it out.
     */
    @SerializedName("minimumValue")
    public double minimumValue;

    public String getContent() {
        return content;
    }

    public double getMinimumValue() {
        return minimumValue;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMinimumValue(double minimumValue) {
        this.minimumValue = minimumValue;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
