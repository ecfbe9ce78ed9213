package com.syrira.apps.data.models.request;

import unnamed.ApiFieldName;

public class RefreshAddressRequest {
    @ApiFieldName("email")
    public String email;
    @ApiFieldName("orderNo")
    public String orderNo;

    public String getEmail() {
        return email;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
