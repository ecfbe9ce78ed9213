package com.syrira.apps.data.models.v5.remote;

import com.syrira.apps.data.models.v5.local.CategoryBanner;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Category list response; categories stays null when the payload leaves it out.
 */
public class GetCategoryResponse {
    @SerializedName("categories")
    public ArrayList<CategoryBanner> categories = null;

    /**
     * Can return null, not only an empty list.
     */
    public ArrayList<CategoryBanner> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<CategoryBanner> categories) {
        this.categories = categories;
    }
}
