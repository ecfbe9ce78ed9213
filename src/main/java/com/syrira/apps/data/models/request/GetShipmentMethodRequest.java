package com.syrira.apps.data.models.request;

import unnamed.ApiFieldName;

/**
 * addressId is a primitive, so when it is never set it is sent as 0, not left out.
 */
public class GetShipmentMethodRequest {
    @ApiFieldName("addressId")
    public long addressId;
    @ApiFieldName("deliveryNo")
    public String deliveryNo;
    @ApiFieldName("email")
    public String email;
    @ApiFieldName("orderNo")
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
