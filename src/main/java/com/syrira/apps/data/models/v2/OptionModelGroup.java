/*
 * Describes an option group as Gson maps it from JSON: a code, a label and its option values.
 */
package com.syrira.apps.data.models.v2;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OptionModelGroup {

    @SerializedName("code")
    public String code;

    @SerializedName("label")
    public String label;

    @SerializedName("optionValues")
    public List<OptionModel> optionValues;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The accessors are named ValueCode but read and write optionValues, the list mapped from the
     * "optionValues" key, which may be null if that key is absent.
     */
    public List<OptionModel> getValueCode() {
        return optionValues;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValueCode(List<OptionModel> optionValues) {
        this.optionValues = optionValues;
    }
}
