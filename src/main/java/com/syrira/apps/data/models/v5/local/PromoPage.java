/*
 * Holds a promo page link and an active flag read from JSON. The flag is false when its key is
 * absent.
 */
package com.syrira.apps.data.models.v5.local;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PromoPage implements Serializable{

    @SerializedName("link")
    public String link;

    @SerializedName("isActive")
    public boolean isActive;

    public String getLink() {
        return link;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setLink(String link) {
        this.link = link;
    }

}
