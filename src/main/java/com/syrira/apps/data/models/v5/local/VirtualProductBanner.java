/*
 * A Banner entry with a new flag, a type id, an enabled flag and a resId, which Gson reads by
 * field name since it has no annotation. compareTo orders entries by the id from Banner, and
 * isMoreButton singles out id 999.
 */
package com.syrira.apps.data.models.v5.local;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class VirtualProductBanner extends Banner implements Serializable, Comparable<VirtualProductBanner> {

    @SerializedName("new")
    public Boolean newBanner = false;
    @SerializedName("typeId")
    public Integer typeId = null;
    @SerializedName("enabled")
    public Boolean enabled = true;

    public Integer resId = null;

    public Boolean getEnabled() {
        return enabled;
    }

    public Boolean getNewBanner() {
        return newBanner;
    }

    public Integer getResId() {
        return resId;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public Boolean isMoreButton() {
        // The null check must come first, because comparing with the int 999 unboxes the id.
        if (getId() == null) {
            return false;
        }
        return getId() == 999;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setNewBanner(Boolean newBanner) {
        this.newBanner = newBanner;
    }

    public void setResId(Integer resId) {
        this.resId = resId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    @Override
    public int compareTo(VirtualProductBanner banner) {
        // Sorts by ascending id. Both this id and the other banner's id must be set, since the
        // call is made on getId() directly.
        return getId().compareTo(banner.getId());
    }
}
