/*
 * Names a shipment and a user email for a receive action; Gson writes shipmentNumber under
 * "shipmentNo" rather than under its field name.
 */
package com.syrira.apps.data.models.request;

import com.google.gson.annotations.SerializedName;

public class O2OReceiveShipmentRequest {
    @SerializedName("email")
    public String email;
    @SerializedName("shipmentNo")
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
