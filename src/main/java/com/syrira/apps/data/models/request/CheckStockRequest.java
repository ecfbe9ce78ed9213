package com.syrira.apps.data.models.request;

import unnamed.ApiFieldName;

/**
 * Only the annotated fields carry explicit wire names; available has no annotation and starts
 * false.
 */
public class CheckStockRequest {
    @ApiFieldName("deliveryNo")
    public String deliveryNo;
    @ApiFieldName("email")
    public String email;
    @ApiFieldName("logisticCode")
    public String logisticCode;
    @ApiFieldName("orderNo")
    public String orderNo;
    @ApiFieldName("storeId")
    public String storeId;
    @ApiFieldName("uniqueId")
    public String uniqueId;
    /**
     * Stays false until setAvailable is called.
     */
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
