package com.syrira.apps.data.models.response.checkout;

import com.google.gson.annotations.SerializedName;

/**
 * A logistics provider a checkout seller ships with: its type (logistic name) and logo.
 */
public class LogisticResponse {

    @SerializedName("logisticType")
    public String logisticType;
    @SerializedName("logisticLogo")
    public String logisticLogo;

    public String getLogisticType() {
        return logisticType;
    }

    public void setLogisticType(String logisticType) {
        this.logisticType = logisticType;
    }

    public String getLogisticLogo() {
        return logisticLogo;
    }

    public void setLogisticLogo(String logisticLogo) {
        this.logisticLogo = logisticLogo;
    }
}
