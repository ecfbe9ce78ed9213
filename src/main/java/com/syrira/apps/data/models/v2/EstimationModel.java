/*
 * Holds one delivery estimate as Gson maps it from JSON. Every value, price included, is kept as a
 * String, and the getters and setters only read and write the public fields, so callers may use
 * either.
 */
package com.syrira.apps.data.models.v2;

import com.google.gson.annotations.SerializedName;

public class EstimationModel {

    @SerializedName("deliveryType")
    public String deliveryType;

    /**
     * The JSON key "estimation" is bound to estimationText, so the Java field can be renamed
     * without changing the wire name.
     */
    @SerializedName("estimation")
    public String estimationText;

    /**
     * The etd_from and etd_thru keys stay in snake case while the other keys are camel case. Both
     * bounds are Strings, so any comparison or arithmetic on them needs parsing first.
     */
    @SerializedName("etd_from")
    public String etdFrom;

    @SerializedName("etd_thru")
    public String etdThru;

    /**
     * Price is text here, unlike NominalModel, which holds it as a double.
     */
    @SerializedName("price")
    public String price;

    @SerializedName("service_code")
    public String serviceCode;

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getEstimationText() {
        return estimationText;
    }

    public String getEtdFrom() {
        return etdFrom;
    }

    public String getEtdThru() {
        return etdThru;
    }

    public String getPrice() {
        return price;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setEstimationText(String estimationText) {
        this.estimationText = estimationText;
    }

    public void setEtdFrom(String etdFrom) {
        this.etdFrom = etdFrom;
    }

    public void setEtdThru(String etdThru) {
        this.etdThru = etdThru;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }
}
