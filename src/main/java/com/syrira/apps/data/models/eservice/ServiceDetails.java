/*
 * Gson mapping of one operator entry: its name, a numeric providerCode and the list of
 * NominalModel amounts offered, each with a getter and setter.
 */
package com.syrira.apps.data.models.eservice;

import com.syrira.apps.data.models.v2.NominalModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ServiceDetails {
    @SerializedName(value="operator")
    public String operator;

    @SerializedName(value="providerCode")
    public long providerCode;

    /**
     * Null when the JSON has no nominal key, so callers of getNominal must allow for null as well
     * as an empty list.
     */
    @SerializedName(value="nominal")
    public List<NominalModel> nominal = null;

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public long getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(long providerCode) {
        this.providerCode = providerCode;
    }

    public List<NominalModel> getNominal() {
        return nominal;
    }

    public void setNominal(List<NominalModel> nominal) {
        this.nominal = nominal;
    }

}
