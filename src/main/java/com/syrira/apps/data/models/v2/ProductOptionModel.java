/*
 * Describes one product option read from JSON (code, id, label, and the list of values under the
 * value key) plus two client-side fields: the value the user picked and an option type.
 * isInputType and isDropDownType compare that type with OPT_INPUT and OPT_DROPDOWN.
 */
package com.syrira.apps.data.models.v2;

import com.syrira.apps.data.models.response.ProductOptionValueModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductOptionModel {

    public static final int OPT_INPUT = 1;
    public static final int OPT_DROPDOWN = 2;

    @SerializedName("code")
    public String code;

    @SerializedName("id")
    public String id;

    @SerializedName("label")
    public String label;

    @SerializedName("value")
    public List<ProductOptionValueModel> values;

    public ProductOptionValueModel selectedValue;
    public int optionType;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getOptionType() {
        return optionType;
    }

    public ProductOptionValueModel getSelectedValue() {
        return selectedValue;
    }

    public List<ProductOptionValueModel> getValues() {
        return values;
    }

    public boolean isDropDownType() {
        return optionType == OPT_DROPDOWN;
    }

    public boolean isInputType() {
        return optionType == OPT_INPUT;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public void setSelectedValue(ProductOptionValueModel selectedValue) {
        this.selectedValue = selectedValue;
    }

    public void setValues(List<ProductOptionValueModel> values) {
        this.values = values;
    }
}
