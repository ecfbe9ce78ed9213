/*
 * Holds one shipment's detail entry, which Gson reads from keys matching its field names. The
 * fields are the shipment id, the customer and receiver names, the receive and taken dates and a
 * signature, all kept as strings.
 */
package com.syrira.apps.data.models.response;

import com.google.gson.annotations.SerializedName;

public class O2OTransactionSummariesDetailModel {

    @SerializedName("shipmentId")
    public String shipmentId;
    @SerializedName("customerName")
    public String customerName;
    @SerializedName("receiverName")
    public String receiverName;
    @SerializedName("receiveDate")
    public String receiveDate;
    @SerializedName("takenDate")
    public String takenDate;
    @SerializedName("signature")
    public String signature;

    /**
     * Delegates with six empty strings so every field starts as "" rather than null. Gson builds
     * the object through this constructor, so a key absent from the JSON leaves its field as "".
     */
    public O2OTransactionSummariesDetailModel() {
        this("", "", "", "", "", "");
    }

    /**
     * All six parameters are strings, so arguments passed in the wrong order still compile but
     * land in the wrong fields. The order is shipment id, customer name, receiver name, receive
     * date, taken date, signature.
     */
    public O2OTransactionSummariesDetailModel(String shipmentId, String customerName, String receiverName,
                                              String receiveDate, String takenDate, String signature) {
        this.shipmentId = shipmentId;
        this.customerName = customerName;
        this.receiverName = receiverName;
        this.receiveDate = receiveDate;
        this.takenDate = takenDate;
        this.signature = signature;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getShipmentId() {
        return shipmentId;
    }

    public String getSignature() {
        return signature;
    }

    public String getTakenDate() {
        return takenDate;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setShipmentId(String shipmentId) {
        this.shipmentId = shipmentId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTakenDate(String takenDate) {
        this.takenDate = takenDate;
    }
}
