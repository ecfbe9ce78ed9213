package com.syrira.apps.data.models.v2;

import com.google.gson.annotations.SerializedName;

/**
 * A saved phone number of an e-service (phone credit, bills) with the label the user gave it.
 * Sent as the body when a number is saved or deleted.
 */
public class PhoneModel {

    @SerializedName("phoneNumber")
    public String phoneNumber;
    @SerializedName("label")
    public String label;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
