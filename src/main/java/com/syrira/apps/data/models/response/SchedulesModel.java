/*
 * Groups the schedule slots for one date: date comes from the "date" key, and infos is the list of
 * SchedulesInfosModel entries parsed from "infos". Both stay null if their keys are missing.
 */
package com.syrira.apps.data.models.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SchedulesModel {

    @SerializedName("date")
    public String date;
    @SerializedName("infos")
    public List<SchedulesInfosModel> infos;

    public SchedulesModel() {
    }

    public String getDate() {
        return date;
    }

    public List<SchedulesInfosModel> getInfos() {
        return infos;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setInfos(List<SchedulesInfosModel> infos) {
        this.infos = infos;
    }
}
