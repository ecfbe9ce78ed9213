/*
 * Pairs a store location string with its schedules, filled by Gson from "schedules" and
 * "storeLocation". Each SchedulesModel holds a date and that date's SchedulesInfosModel slots,
 * giving a two-level date-to-slot structure.
 */
package com.syrira.apps.data.models.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StoreInquiryResponse {

    @SerializedName("schedules")
    public List<SchedulesModel> schedules;
    @SerializedName("storeLocation")
    public String storeLocation;

    public List<SchedulesModel> getSchedules() {
        return schedules;
    }

    public String getStoreLocation() {
        return storeLocation;
    }

    public void setSchedules(List<SchedulesModel> schedules) {
        this.schedules = schedules;
    }

    public void setStoreLocation(String storeLocation) {
        this.storeLocation = storeLocation;
    }
}
