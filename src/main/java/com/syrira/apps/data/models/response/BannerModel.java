/*
 * One banner entry: Gson maps id, name, sequence, src and action from JSON, and each field also
 * has a getter and setter. The campaign field has no annotation, so under Gson's default naming it
 * is matched by its own name.
 */
package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v2.BannerActionModel;

import com.google.gson.annotations.SerializedName;
import unnamed.CampaignInfo;

public class BannerModel {
    @SerializedName("id")
    public long id;
    @SerializedName("name")
    public String name;
    @SerializedName("sequence")
    public long sequence;
    @SerializedName("src")
    public String src;
    @SerializedName("action")
    public BannerActionModel action;
    public CampaignInfo campaign;

    public BannerModel() {
    }

    /**
     * Sets only src and sequence; new BannerModel("a.png", 2) keeps id 0 and leaves name, action
     * and campaign null.
     */
    public BannerModel(String src, long sequence) {
        this.src = src;
        this.sequence = sequence;
    }

    public BannerActionModel getAction() {
        return action;
    }

    public CampaignInfo getCampaign() {
        return campaign;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getSequence() {
        return sequence;
    }

    public String getSrc() {
        return src;
    }

    public void setAction(BannerActionModel action) {
        this.action = action;
    }

    public void setCampaign(CampaignInfo campaign) {
        this.campaign = campaign;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
