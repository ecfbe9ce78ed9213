package com.syrira.apps.data.models.v2;

import com.google.gson.annotations.SerializedName;

/**
 * Additional info of a service customer with a label to show next to the value; a KeyValuePairModel
 * so it also reads as a plain key and value.
 */
public class KeyLabelValue extends KeyValuePairModel {

    @SerializedName("label")
    public String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
