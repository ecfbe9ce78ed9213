package com.syrira.apps.data.models.request;

import unnamed.ApiFieldName;

/**
 * passCode is sent as "passcode" and shipmentNumber as "shipmentNo"; the Java names are not the
 * wire names.
 */
public class O2OPickUpShipmentRequest {
    @ApiFieldName("email")
    public String email;
    @ApiFieldName("passcode")
    public String passCode;
    @ApiFieldName("receiverName")
    public String receiverName;
    @ApiFieldName("shipmentNo")
    public String shipmentNumber;

    public String getEmail() {
        return email;
    }

    public String getPassCode() {
        return passCode;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getShipmentNumber() {
        return shipmentNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setShipmentNumber(String shipmentNumber) {
        this.shipmentNumber = shipmentNumber;
    }
}
