/*
 * Gson mapping of a customer detail response with name, segmentation, power, customerNumber,
 * message and a list of KeyLabelValue extras.
 */
package com.syrira.apps.data.models.eservice;

import com.syrira.apps.data.models.v2.KeyLabelValue;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ResponseGetDetailPelanggan {

    /**
     * name, segmentation, power and message start as empty strings, so keys missing from the JSON
     * leave "" instead of null; customerNumber and additionalInfo have no such default and stay
     * null when absent.
     */
    @SerializedName(value="name")
    public String name = "";

    @SerializedName(value="segmentation")
    public String segmentation = "";

    @SerializedName(value="power")
    public String power = "";

    @SerializedName(value="customerNumber")
    public String customerNumber;

    @SerializedName(value="message")
    public String message = "";

    @SerializedName(value="additionalInfo")
    public List<KeyLabelValue> additionalInfo = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSegmentation() {
        return segmentation;
    }

    public void setSegmentation(String segmentation) {
        this.segmentation = segmentation;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    /**
     * additionalInfo and customerNumber have getters only, so they are set just by Gson or through
     * their public fields.
     */
    public List<KeyLabelValue> getAdditionalInfo() {
        return additionalInfo;
    }
    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
