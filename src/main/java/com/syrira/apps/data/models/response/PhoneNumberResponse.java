/*
 * Wraps the "data" array of a phone-number reply as a list of PhoneModel entries. The list is null
 * when the key is absent.
 */
package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v2.PhoneModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PhoneNumberResponse {

    @SerializedName("data")
    public List<PhoneModel> data;

    public List<PhoneModel> getData() {
        return data;
    }

    public void setData(List<PhoneModel> data) {
        this.data = data;
    }
}
