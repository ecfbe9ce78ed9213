package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v3.OrderHistoryModel;

import java.io.Serializable;

import unnamed.ApiFieldName;

/**
 * Serializable wrapper around the order header returned under "headDetailHistory".
 */
public class GetOrderHistoryDetailResponseV3 implements Serializable {
    @ApiFieldName("headDetailHistory")
    public OrderHistoryModel headDetailHistory;

    public OrderHistoryModel getHeadDetailHistory() {
        return headDetailHistory;
    }
}
