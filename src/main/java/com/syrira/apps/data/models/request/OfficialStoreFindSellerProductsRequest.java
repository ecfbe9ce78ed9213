/*
 * Describes a paged seller product query as a Gson body with filter strings, page and rows counts,
 * a text query and a Sort object. qText is keyed in lowercase as "qtext", and its accessors are
 * spelled getqText and setqText.
 */
package com.syrira.apps.data.models.request;

import com.syrira.apps.data.models.search.Sort;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OfficialStoreFindSellerProductsRequest {
    /**
     * Stored by reference. If it is left null, Gson's default settings omit the "filter" key
     * instead of sending an empty list.
     */
    @SerializedName("filter")
    public List<String> filter;
    @SerializedName("page")
    public int page;
    @SerializedName("rows")
    public int rows;
    @SerializedName("qtext")
    public String qText;

    @SerializedName("sort")
    public Sort sort;


    public List<String> getFilter() {
        return filter;
    }

    public int getPage() {
        return page;
    }

    public int getRows() {
        return rows;
    }

    public Sort getSort() {
        return sort;
    }

    public String getqText() {
        return qText;
    }

    public void setFilter(List<String> filter) {
        this.filter = filter;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

    public void setqText(String qText) {
        this.qText = qText;
    }
}
