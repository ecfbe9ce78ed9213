package com.syrira.apps.data.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * One value of a product option (for example a size or a colour): its id and the text shown.
 */
public class ProductOptionValueModel {

    @SerializedName("id")
    public String id;

    @SerializedName("value")
    public String value;

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
