/*
 * Extends Banner with category display data: two icon strings, a position, child categories and a
 * list of plain banners. Because subCategory holds items of this same type, Gson can read a
 * category tree of any depth. Every field starts as null, so a missing key leaves null rather than
 * an empty list.
 */
package com.syrira.apps.data.models.v5.local;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CategoryBanner extends Banner implements Serializable {
    @SerializedName("icon")
    public String icon = null;

    @SerializedName("newIcon")
    public String newIcon = null;


    @SerializedName("position")
    public Integer position = null;

    @SerializedName("subCategory")
    public ArrayList<CategoryBanner> subCategory = null;

    @SerializedName("banner")
    public ArrayList<Banner> banner = null;

    public ArrayList<Banner> getBanner() {
        return banner;
    }

    public String getIcon() {
        return icon;
    }

    public String getNewIcon() {
        return newIcon;
    }

    public Integer getPosition() {
        return position;
    }

    public ArrayList<CategoryBanner> getSubCategory() {
        return subCategory;
    }

    public void setBanner(ArrayList<Banner> banner) {
        this.banner = banner;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNewIcon(String newIcon) {
        this.newIcon = newIcon;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setSubCategory(ArrayList<CategoryBanner> subCategory) {
        this.subCategory = subCategory;
    }

}
