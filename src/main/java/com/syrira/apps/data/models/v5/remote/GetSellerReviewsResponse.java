package com.syrira.apps.data.models.v5.remote;

import com.syrira.apps.data.models.productdetail.ProductDetails;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One page of seller reviews; rows and page start at 3 and 1 when the payload leaves them out.
 */
public class GetSellerReviewsResponse implements Serializable {

    @SerializedName("rows")
    public int rows = 3;

    @SerializedName("page")
    public int page = 1;

    /**
     * The total match count, which can be larger than data.size() when results span several pages.
     */
    @SerializedName("num_found")
    public int num_found = 0;

    /**
     * May be null when the payload has no data.
     */
    @SerializedName("data")
    public List<ProductDetails> data = null;

    public List<ProductDetails> getData() {
        return data;
    }

    public int getNumFound() {
        return num_found;
    }

    public int getPage() {
        return page;
    }

    public int getRows() {
        return rows;
    }

    public void setData(List<ProductDetails> data) {
        this.data = data;
    }

    public void setNumFound(int num_found) {
        this.num_found = num_found;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
