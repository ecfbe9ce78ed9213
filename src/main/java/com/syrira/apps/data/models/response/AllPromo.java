package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v2.BannerActionModel;

import unnamed.ApiFieldName;

/**
 * Promo entry with an id, a title and the action to take when it is chosen.
 */
public class AllPromo {
    @ApiFieldName("id")
    public long id;

    @ApiFieldName("title")
    public String title;

    @ApiFieldName("action")
    public BannerActionModel action;

    public BannerActionModel getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }
}
