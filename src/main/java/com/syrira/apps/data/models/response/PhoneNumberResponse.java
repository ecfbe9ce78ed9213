package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v2.PhoneModel;

import java.util.List;

import unnamed.ApiFieldName;

/**
 * Wraps the phone list under the "data" key; it is null when the key is missing.
 */
public class PhoneNumberResponse {

    @ApiFieldName("data")
    public List<PhoneModel> data;

    public List<PhoneModel> getData() {
        return data;
    }

    public void setData(List<PhoneModel> data) {
        this.data = data;
    }
}
