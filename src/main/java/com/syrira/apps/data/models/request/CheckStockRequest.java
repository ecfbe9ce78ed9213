/*
 * Describes a stock check for one order and store as a Gson body keyed by delivery, logistic,
 * order, store and unique identifiers plus an email. The string fields start null until their
 * setters run. The request also carries an availability flag that the caller reads and writes
 * through isAvailable and setAvailable.
 */
package com.syrira.apps.data.models.request;

import com.google.gson.annotations.SerializedName;

public class CheckStockRequest {
    @SerializedName("deliveryNo")
    public String deliveryNo;
    @SerializedName("email")
    public String email;
    @SerializedName("logisticCode")
    public String logisticCode;
    @SerializedName("orderNo")
    public String orderNo;
    @SerializedName("storeId")
    public String storeId;
    @SerializedName("uniqueId")
    public String uniqueId;
    public boolean available = false;

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public String getEmail() {
        return email;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setDeliveryNo(String deliveryNo) {
        this.deliveryNo = deliveryNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
