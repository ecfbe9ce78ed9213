package com.syrira.apps.data.models.request;

import unnamed.ApiFieldName;

/**
 * Same as GetShipmentMethodRequest but without deliveryNo.
 */
public class GetAllShipmentMethodRequest {
    @ApiFieldName("addressId")
    public long addressId;
    @ApiFieldName("email")
    public String email;
    @ApiFieldName("orderNo")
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
