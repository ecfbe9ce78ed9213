package com.syrira.apps.data.models.response.checkout;

import com.syrira.apps.data.models.response.QuotationErrorProducts;

import java.util.List;

import unnamed.ApiFieldName;

/**
 * Stock and coverage check before checkout. The payload key "problemProducts" is mapped onto the
 * field data.
 */
public class CheckStockResponse {
    @ApiFieldName("status")
    public int status;
    @ApiFieldName("message")
    public String message;
    @ApiFieldName("error")
    public String error;
    @ApiFieldName("problemProducts")
    public List<QuotationErrorProducts> data;
    @ApiFieldName("coverable")
    public boolean coverable;
    @ApiFieldName("stockAvailable")
    public boolean stockAvailable;
    @ApiFieldName("storeLocation")
    public String storeLocation;
    @ApiFieldName("papa")
    public boolean papa;
    @ApiFieldName("storeTimeSlots")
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
     * True only when both flags are true. A flag missing from the payload defaults to false, so
     * this returns false.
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
