/*
 * Describes one shipping option offered at checkout, filled by Gson from the JSON keys in each
 * @SerializedName and read or changed through plain getters and setters. getError and getProRate
 * differ from the other getters: each turns a null Boolean into FALSE and stores it back, so
 * reading them changes the object. ShipmentResponse.getSelectedShipmentMethod reads the selected
 * flag directly to pick the chosen option, and setSelected changes that choice.
 */
package com.syrira.apps.data.models.response.checkout;

import com.syrira.apps.data.models.v4.StoreModelV4;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ShipmentMethodResponse
{
    @SerializedName("carrierId")
    public long carrierId;

    @SerializedName("code")
    public String code;

    @SerializedName("destination")
    public String destination;

    @SerializedName("discountRate")
    public double discountRate;

    /**
     * This is a boxed Boolean, so a missing key stays null instead of false. getError hides that
     * null from callers.
     */
    @SerializedName("error")
    public Boolean error;

    @SerializedName("errorMessage")
    public String errorMessage;

    @SerializedName("estimated")
    public String estimated;

    @SerializedName("keterangan")
    public String keterangan;

    @SerializedName("label")
    public String label;

    /**
     * The JSON key is "storeList", not the field name. Gson matches on the annotation, so the
     * field can be renamed but the key string must match what the server sends.
     */
    @SerializedName("storeList")
    public List<StoreModelV4> listStoreModelV4;

    @SerializedName("logisticName")
    public String logisticName;

    /**
     * Starts as an empty string when the object is built through its constructor, so a response
     * without this key gives "" instead of null. setLogoUrl(null) can still leave it null.
     */
    @SerializedName("logoUrl")
    public String logoUrl = "";

    @SerializedName("nama")
    public String nama;

    @SerializedName("origin")
    public String origin;

    @SerializedName("proRate")
    public Boolean proRate;

    /**
     * rate is an int while totalRate is a double. The class keeps both as sent and derives neither
     * from the other.
     */
    @SerializedName("rate")
    public int rate;

    /**
     * Primitive boolean, so a missing key means not selected.
     */
    @SerializedName("selected")
    public boolean selected;

    @SerializedName("selectedDate")
    public String selectedDate;

    @SerializedName("selectedStoreId")
    public String selectedStoreId;

    @SerializedName("selectedTimeSlot")
    public TimeSlotsResponse selectedTimeSlot;

    @SerializedName("shipmentAdditionalDescription")
    public String shipmentAdditionalDescription;

    @SerializedName("storeLocation")
    public String storeLocation;

    @SerializedName("totalRate")
    public double totalRate;

    @SerializedName("totalRateText")
    public String totalRateText;

    /**
     * Static fields are shared by every instance and skipped by Gson, so they are never read from
     * or written to the JSON.
     */
    public static final String _GoSendCode = "gosend";
    public static final String _StoreDelivery = "kd";

    public long getCarrierId() {
        return carrierId;
    }

    public String getCode() {
        return code;
    }

    public String getDestination() {
        return destination;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    /**
     * Replaces a null error with FALSE and writes it back, so the field is no longer null after
     * the first call. For example, a response without "error" yields FALSE here.
     */
    public Boolean getError() {
        if (error == null)
            error = Boolean.FALSE;
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getEstimated() {
        return estimated;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getLabel() {
        return label;
    }

    public List<StoreModelV4> getListStoreModelV4() {
        return listStoreModelV4;
    }

    public String getLogisticName() {
        return logisticName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getNama() {
        return nama;
    }

    public String getOrigin() {
        return origin;
    }

    /**
     * Same null handling as getError: an absent "proRate" reads as FALSE, and the field stays
     * FALSE from then on.
     */
    public Boolean getProRate() {
        if(proRate == null)
            proRate = Boolean.FALSE;
        return proRate;
    }

    public int getRate() {
        return rate;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public String getSelectedStoreId() {
        return selectedStoreId;
    }

    public TimeSlotsResponse getSelectedTimeSlot() {
        return selectedTimeSlot;
    }

    public String getShipmentAdditionalDescription() {
        return shipmentAdditionalDescription;
    }

    public String getStoreLocation() {
        return storeLocation;
    }

    public double getTotalRate() {
        return totalRate;
    }

    public String getTotalRateText() {
        return totalRateText;
    }

    /**
     * Reports the same field that ShipmentResponse.getSelectedShipmentMethod reads directly, so
     * the two agree.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setCarrierId(long carrierId) {
        this.carrierId = carrierId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    /**
     * Accepts null, and the next getError call turns it back into FALSE.
     */
    public void setError(Boolean error) {
        this.error = error;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setEstimated(String estimated) {
        this.estimated = estimated;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setListStoreModelV4(List<StoreModelV4> listStoreModelV4) {
        this.listStoreModelV4 = listStoreModelV4;
    }

    public void setLogisticName(String logisticName) {
        this.logisticName = logisticName;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setProRate(Boolean proRate) {
        this.proRate = proRate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setSelectedStoreId(String selectedStoreId) {
        this.selectedStoreId = selectedStoreId;
    }

    public void setSelectedTimeSlot(TimeSlotsResponse selectedTimeSlot) {
        this.selectedTimeSlot = selectedTimeSlot;
    }

    public void setShipmentAdditionalDescription(String shipmentAdditionalDescription) {
        this.shipmentAdditionalDescription = shipmentAdditionalDescription;
    }

    public void setStoreLocation(String storeLocation) {
        this.storeLocation = storeLocation;
    }

    public void setTotalRate(double totalRate) {
        this.totalRate = totalRate;
    }

    public void setTotalRateText(String totalRateText) {
        this.totalRateText = totalRateText;
    }
}
