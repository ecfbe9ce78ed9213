/*
 * Gson maps the id, title and action keys onto this promotion entry, and FragmentHomeModel reads
 * one from its allPromo key; id has no getter.
 */
package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v2.BannerActionModel;

import com.google.gson.annotations.SerializedName;

public class AllPromo {
    @SerializedName("id")
    public long id;

    @SerializedName("title")
    public String title;

    @SerializedName("action")
    public BannerActionModel action;

    public BannerActionModel getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }
}
