/*
 * Carries the data for picking up a shipment: a user email, a passcode, a receiver name and a
 * shipment number. Two field names differ from their JSON keys: passCode is written as "passcode"
 * and shipmentNumber as "shipmentNo". Renaming those fields leaves the body unchanged, but editing
 * the annotations changes it.
 */
package com.syrira.apps.data.models.request;

import com.google.gson.annotations.SerializedName;

public class O2OPickUpShipmentRequest {
    @SerializedName("email")
    public String email;
    @SerializedName("passcode")
    public String passCode;
    @SerializedName("receiverName")
    public String receiverName;
    @SerializedName("shipmentNo")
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
