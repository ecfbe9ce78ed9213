/*
 * Extends BaseResponse with a list of MenuModel entries that Gson reads from the "data" key and
 * that the categories accessors expose.
 */
package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v2.MenuModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InitialResponse extends BaseResponse {
    @SerializedName("data")
    public List<MenuModel> mCategories;

    public List<MenuModel> getCategories() {
        return mCategories;
    }

    public void setCategories(List<MenuModel> mCategories) {
        this.mCategories = mCategories;
    }
}
