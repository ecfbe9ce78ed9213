/*
 * Gson mapping of the detail response for a service: the ServiceDetails entries in data, the
 * prefix and group lists, the terms text, and several title, hint and initial text strings. Every
 * list field stays null when its key is absent, and deliveryType, a primitive int, reads 0 in that
 * case.
 */
package com.syrira.apps.data.models.eservice;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SyriraServiceDetail {

    @SerializedName(value="data")
    public List<ServiceDetails> data = null;

    @SerializedName(value="tnc")
    public String tnc;

    @SerializedName(value="deliveryType")
    public int deliveryType;

    @SerializedName(value="numberTitle")
    public String numberTitle;

    @SerializedName(value="numberHint")
    public String numberHint;

    /**
     * type is a String here, unlike the int typeId of Service.
     */
    @SerializedName(value="type")
    public String type;

    @SerializedName(value="nominalTitle")
    public String nominalTitle;

    @SerializedName(value="nominalInitialText")
    public String nominalInitialText;

    @SerializedName(value="saveSwitchTitle")
    public String saveSwitchTitle;

    @SerializedName(value="prefix")
    public List<Prefix> prefix = null;

    @SerializedName(value="group")
    public List<Group> group = null;


    /**
     * Only data, group, prefix and tnc have setters; the other fields are set by Gson or through
     * their public fields.
     */
    public List<ServiceDetails> getData() {
        return data;
    }

    public void setData(List<ServiceDetails> data) {
        this.data = data;
    }

    public List<Group> getGroup() {
        return group;
    }

    public void setGroup(List<Group> group) {
        this.group = group;
    }

    public List<Prefix> getPrefix() {
        return prefix;
    }

    public void setPrefix(List<Prefix> prefix) {
        this.prefix = prefix;
    }

    public String getTnc() {
        return tnc;
    }

    public void setTnc(String tnc) {
        this.tnc = tnc;
    }

    public String getNumberTitle() {
        return numberTitle;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public String getNominalInitialText() {
        return nominalInitialText;
    }

    public String getNominalTitle() {
        return nominalTitle;
    }

    public String getNumberHint() {
        return numberHint;
    }

    public String getSaveSwitchTitle() {
        return saveSwitchTitle;
    }

    public String getType() {
        return type;
    }
}
