/*
 * Uses the same Gson keys as GetAllShipmentMethodRequest plus "deliveryNo", so one delivery within
 * an order can be named. Fields start null or 0, and no setter checks its input.
 */
package com.syrira.apps.data.models.request;

import com.google.gson.annotations.SerializedName;

public class GetShipmentMethodRequest {
    @SerializedName("addressId")
    public long addressId;
    @SerializedName("deliveryNo")
    public String deliveryNo;
    @SerializedName("email")
    public String email;
    @SerializedName("orderNo")
    public String orderNo;

    public long getAddressId() {
        return addressId;
    }

    public String getDeliveryNo() {
        return deliveryNo;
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

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
