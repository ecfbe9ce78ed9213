/*
 * Groups one operator's name and provider code with its list of NominalModel entries as read from
 * JSON, with a getter and setter for each field.
 */
package com.syrira.apps.data.models.v2;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PulsaModel implements Serializable {

    @SerializedName("operator")
    public String operator;

    /**
     * Held as a long, the same type PulsaProviderModel uses for providerCode, so the two values
     * can be compared directly.
     */
    @SerializedName("providerCode")
    public long providerCode;

    @SerializedName("nominal")
    public List<NominalModel> nominal;

    public List<NominalModel> getNominal() {
        return nominal;
    }

    public String getOperator() {
        return operator;
    }

    public long getProviderCode() {
        return providerCode;
    }

    public void setNominal(List<NominalModel> nominal) {
        this.nominal = nominal;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setProviderCode(long providerCode) {
        this.providerCode = providerCode;
    }

}
