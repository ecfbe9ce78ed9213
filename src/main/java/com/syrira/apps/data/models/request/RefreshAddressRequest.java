/*
 * Pairs an email with an order number for an address refresh; Gson writes them under "email" and
 * "orderNo".
 */
package com.syrira.apps.data.models.request;

import com.google.gson.annotations.SerializedName;

public class RefreshAddressRequest {
    @SerializedName("email")
    public String email;
    @SerializedName("orderNo")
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
