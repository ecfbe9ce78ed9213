package com.syrira.apps.data.models.v2;

import com.google.gson.annotations.SerializedName;

/**
 * One option value of a product (for example a size or a colour) in the v2 product detail.
 */
public class OptionModel {

    @SerializedName("code")
    public String code;
    @SerializedName("label")
    public String label;
    @SerializedName("value")
    public String value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
