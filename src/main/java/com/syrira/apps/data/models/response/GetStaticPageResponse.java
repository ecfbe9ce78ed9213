/*
 * Wraps the list of static page models that Gson reads from the "data" key.
 */
package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v2.StaticPageModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetStaticPageResponse {
    @SerializedName("data")
    public List<StaticPageModel> data;

    /**
     * The list starts empty, so getData gives an empty list rather than null when the key is
     * missing.
     */
    public GetStaticPageResponse() {
        data = new ArrayList<>();
    }

    public List<StaticPageModel> getData() {
        return data;
    }

    public void setData(List<StaticPageModel> data) {
        this.data = data;
    }
}
