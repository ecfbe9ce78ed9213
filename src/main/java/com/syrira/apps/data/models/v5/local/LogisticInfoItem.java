package com.syrira.apps.data.models.v5.local;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * A logistics partner of a seller: its name and logo image.
 */
public class LogisticInfoItem implements Serializable {

    @SerializedName("logistic_name")
    public String logisticName;
    @SerializedName("logistic_image")
    public String logisticImage;

    public String getLogisticName() {
        return logisticName;
    }

    public void setLogisticName(String logisticName) {
        this.logisticName = logisticName;
    }

    public String getLogisticImage() {
        return logisticImage;
    }

    public void setLogisticImage(String logisticImage) {
        this.logisticImage = logisticImage;
    }
}
