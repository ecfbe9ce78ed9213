package com.syrira.apps.data.models.request;

import unnamed.ApiFieldName;

/**
 * shipmentNumber is sent as "shipmentNo".
 */
public class O2OReceiveShipmentRequest {
    @ApiFieldName("email")
    public String email;
    @ApiFieldName("shipmentNo")
    public String shipmentNumber;

    public String getEmail() {
        return email;
    }

    public String getShipmentNumber() {
        return shipmentNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setShipmentNumber(String shipmentNumber) {
        this.shipmentNumber = shipmentNumber;
    }
}
