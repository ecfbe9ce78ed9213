/*
 * Requests shipment methods for one address and order, sent by Gson as "addressId", "email" and
 * "orderNo". Unlike GetShipmentMethodRequest, it carries no delivery number.
 */
package com.syrira.apps.data.models.request;

import com.google.gson.annotations.SerializedName;

public class GetAllShipmentMethodRequest {
    @SerializedName("addressId")
    public long addressId;
    @SerializedName("email")
    public String email;
    @SerializedName("orderNo")
    public String orderNo;

    public long getAddressId() {
        return addressId;
    }

    public String getEmail() {
        return email;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
