package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v3.OrderHistoryModel;

import java.io.Serializable;
import java.util.List;

import unnamed.ApiFieldName;

/**
 * One page of order history together with the paging values and status filters the server sent
 * back.
 */
public class GetOrderHistoryResponseV3 implements Serializable {
    @ApiFieldName("page")
    public long page;
    @ApiFieldName("offset")
    public long offset;
    @ApiFieldName("limit")
    public long limit;
    @ApiFieldName("status")
    public List<String> status;
    @ApiFieldName("data")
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
