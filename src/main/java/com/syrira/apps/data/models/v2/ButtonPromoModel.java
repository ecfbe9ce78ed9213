package com.syrira.apps.data.models.v2;

import com.google.gson.annotations.SerializedName;

/**
 * Promo button of the home feed: its text labels the button and the web view title, and the url
 * is loaded in the web view when it is not empty.
 */
public class ButtonPromoModel {

    @SerializedName("text")
    public String text;
    @SerializedName("url")
    public String url;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
