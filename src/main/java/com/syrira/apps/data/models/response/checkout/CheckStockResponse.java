/*
 * Reports a stock check result from JSON: a status code with message and error text, the products
 * listed under "problemProducts", coverage and stock flags, a store location, a papa flag and the
 * store's time slots. isStockAvailableAndCoverable combines the two boolean flags into one test
 * for callers.
 */
package com.syrira.apps.data.models.response.checkout;

import com.syrira.apps.data.models.response.QuotationErrorProducts;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CheckStockResponse {
    @SerializedName("status")
    public int status;
    @SerializedName("message")
    public String message;
    @SerializedName("error")
    public String error;
    /**
     * The JSON key "problemProducts" lands in a field named data, which is read through getData
     * and setData.
     */
    @SerializedName("problemProducts")
    public List<QuotationErrorProducts> data;
    /**
     * Primitive booleans default to false. A response that omits coverable or stockAvailable
     * therefore counts as not coverable or not in stock.
     */
    @SerializedName("coverable")
    public boolean coverable;
    @SerializedName("stockAvailable")
    public boolean stockAvailable;
    @SerializedName("storeLocation")
    public String storeLocation;
    @SerializedName("papa")
    public boolean papa;
    @SerializedName("storeTimeSlots")
    public List<StoreTimeSlotsResponse> storeTimeSlots;

    public CheckStockResponse() {
    }

    public List<QuotationErrorProducts> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public String getStoreLocation() {
        return storeLocation;
    }

    public List<StoreTimeSlotsResponse> getStoreTimeSlots() {
        return storeTimeSlots;
    }

    public boolean isCoverable() {
        return coverable;
    }

    public boolean isPapa() {
        return papa;
    }

    public boolean isStockAvailable() {
        return stockAvailable;
    }

    /**
     * Returns true only when both flags are true. For example, stockAvailable true with coverable
     * false gives false, and so does a response missing either key.
     */
    public boolean isStockAvailableAndCoverable() {
        return this.isStockAvailable() && this.isCoverable();
    }

    public void setCoverable(boolean coverable) {
        this.coverable = coverable;
    }

    public void setData(List<QuotationErrorProducts> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPapa(boolean papa) {
        this.papa = papa;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStockAvailable(boolean stockAvailable) {
        this.stockAvailable = stockAvailable;
    }

    public void setStoreLocation(String storeLocation) {
        this.storeLocation = storeLocation;
    }

    public void setStoreTimeSlots(List<StoreTimeSlotsResponse> storeTimeSlots) {
        this.storeTimeSlots = storeTimeSlots;
    }
}
