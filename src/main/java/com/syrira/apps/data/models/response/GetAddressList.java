package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v4.Address;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The customer's address book as the API returns it.
 */
public class GetAddressList {

    @SerializedName("data")
    public List<Address> data = new ArrayList<>();

    public List<Address> getData() {
        return data;
    }

    public void setData(List<Address> data) {
        this.data = data;
    }
}
