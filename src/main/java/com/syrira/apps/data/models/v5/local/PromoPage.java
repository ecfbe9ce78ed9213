package com.syrira.apps.data.models.v5.local;

import java.io.Serializable;

import unnamed.ApiFieldName;

/**
 * Promo page link and its active flag; the flag is false unless set.
 */
public class PromoPage implements Serializable{

    @ApiFieldName("link")
    public String link;

    @ApiFieldName("isActive")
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
