package com.syrira.apps.data.models.v5.remote;

import com.syrira.apps.data.models.v5.local.CategoryBanner;

import java.util.ArrayList;

import unnamed.ApiFieldName;

/**
 * Category list response; categories stays null when the payload leaves it out.
 */
public class GetCategoryResponse {
    @ApiFieldName("categories")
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
