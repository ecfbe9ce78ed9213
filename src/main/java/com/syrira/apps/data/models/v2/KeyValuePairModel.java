package com.syrira.apps.data.models.v2;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A key with a string value from the API: cookies and params of a payment, banner action data,
 * additional info of a service customer or a quotation. Either field may be null when the response
 * leaves it out.
 */
@Parcel
public class KeyValuePairModel {

    @SerializedName("key")
    public String key;
    @SerializedName("value")
    public String value;

    public KeyValuePairModel() {
    }

    public KeyValuePairModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
