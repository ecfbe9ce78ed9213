package com.syrira.apps.data.models.response.checkout;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the checkout address refresh: the customer's address list after the change of the
 * address of a seller's shipments.
 */
public class RefreshAddressResponse {

    @SerializedName("addressList")
    public List<AddressResponse> addressList;

    public List<AddressResponse> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<AddressResponse> addressList) {
        this.addressList = addressList;
    }
}
