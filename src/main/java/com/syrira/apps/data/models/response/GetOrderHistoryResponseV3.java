/*
 * Holds one page of order history: Gson fills page, offset and limit as longs, a list of status
 * strings, and the OrderHistoryModel entries under data. Missing keys leave the numbers at 0 and
 * the lists null.
 */
package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v3.OrderHistoryModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Java serialization also requires every OrderHistoryModel in data to be serializable.
 */
public class GetOrderHistoryResponseV3 implements Serializable {
    @SerializedName("page")
    public long page;
    @SerializedName("offset")
    public long offset;
    @SerializedName("limit")
    public long limit;
    @SerializedName("status")
    public List<String> status;
    @SerializedName("data")
    public List<OrderHistoryModel> data;

    public List<OrderHistoryModel> getData() {
        return data;
    }

    public long getLimit() {
        return limit;
    }

    public long getOffset() {
        return offset;
    }

    public long getPage() {
        return page;
    }

    public List<String> getStatus() {
        return status;
    }

    public void setData(List<OrderHistoryModel> data) {
        this.data = data;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setPage(long page) {
        this.page = page;
    }

    public void setStatus(List<String> status) {
        this.status = status;
    }
}
