/*
 * Holds a Gson-parsed list of pulsa products together with the phone-number prefixes, the provider
 * groups and the terms text. Each list stays null when its key is absent.
 */
package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v2.PrefixModel;
import com.syrira.apps.data.models.v2.PulsaModel;
import com.syrira.apps.data.models.v2.PulsaProviderModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PulsaResponse {
    @SerializedName("prefix")
    public List<PrefixModel> prefix;

    @SerializedName("group")
    public List<PulsaProviderModel> group;

    @SerializedName("data")
    public List<PulsaModel> data;

    /**
     * Has no setter. Gson or direct assignment is the only way to fill it.
     */
    @SerializedName("tnc")
    public String tnc;

    public PulsaResponse() {
    }

    public List<PulsaModel> getData() { return data; }

    public List<PulsaProviderModel> getGroup() {
        return group;
    }

    public List<PrefixModel> getPrefix() { return prefix; }

    public String getTnc() {
        return tnc;
    }

    public void setData(List<PulsaModel> data) { this.data = data; }

    public void setGroup(List<PulsaProviderModel> group) {
        this.group = group;
    }

    public void setPrefix(List<PrefixModel> prefix) {
        this.prefix = prefix;
    }
}
