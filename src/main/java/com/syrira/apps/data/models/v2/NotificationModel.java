/*
 * Holds a notification's title, message, campaign, a fired flag and a banner action kept as a
 * String. It extends RealmBaseObject, and its accessors just read and write the public fields.
 */
package com.syrira.apps.data.models.v2;

import unnamed.RealmBaseObject;

public class NotificationModel extends RealmBaseObject {

    public String title;
    public String message;
    public String campaign;
    /**
     * fired starts false and changes only through setFired or a direct write.
     */
    public boolean fired;

    public String  bannerActionModel;

    public String getBannerActionModel() {
        return bannerActionModel;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFired() {
        return fired;
    }

    /**
     * setBac and setBannerActionModel both write the same field, so either one replaces the value
     * the other set.
     */
    public void setBac(String bannerActionModel) {
        this.bannerActionModel = bannerActionModel;
    }

    public void setBannerActionModel(String bannerActionModel) {
        this.bannerActionModel = bannerActionModel;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setFired(boolean fired) {
        this.fired = fired;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
