/*
 * Wraps one OrderHistoryModel that Gson reads from the headDetailHistory key; a missing key leaves
 * getHeadDetailHistory returning null.
 */
package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v3.OrderHistoryModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GetOrderHistoryDetailResponseV3 implements Serializable {
    @SerializedName("headDetailHistory")
    public OrderHistoryModel headDetailHistory;

    public OrderHistoryModel getHeadDetailHistory() {
        return headDetailHistory;
    }
}
