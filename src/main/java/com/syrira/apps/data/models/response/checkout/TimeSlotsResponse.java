package com.syrira.apps.data.models.response.checkout;

import com.google.gson.annotations.SerializedName;

/**
 * One delivery or pick-up time slot of a day: its id, the slot code sent back with the order and
 * the text shown for it (for example "08:00 - 12:00").
 */
public class TimeSlotsResponse {

    @SerializedName("id")
    public long id;

    @SerializedName("code")
    public String code;

    @SerializedName("desc")
    public String desc;

    public long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
