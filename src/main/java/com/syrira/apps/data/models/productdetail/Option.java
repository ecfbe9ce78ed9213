/*
 * A product option with an id, a label and its list of OptionValuesItem values, all public with
 * plain accessors. toString prints label, optionId and optionValues in single quotes under an
 * OptionsItem prefix. The list part uses each value's own toString.
 */
package com.syrira.apps.data.models.productdetail;

import java.util.List;

public class Option {

    public String label;

    public long optionId;

    public List<OptionValuesItem> optionValues;

    public String getLabel() {
        return label;
    }

    public long getOptionId() {
        return optionId;
    }

    public List<OptionValuesItem> getOptionValues() {
        return optionValues;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOptionId(long optionId) {
        this.optionId = optionId;
    }

    public void setOptionValues(List<OptionValuesItem> optionValues) {
        this.optionValues = optionValues;
    }

    @Override
    public String toString() {
        return "OptionsItem{"
                + "label = '"
                + label
                + '\''
                + ",optionId = '"
                + optionId
                + '\''
                + ",optionValues = '"
                + optionValues
                + '\''
                + "}";
    }
}
