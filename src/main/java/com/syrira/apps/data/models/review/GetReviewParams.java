/*
 * Holds the product id, page and rows for a review request as plain public fields, with getters
 * and setters that read and write them directly.
 */
package com.syrira.apps.data.models.review;

public class GetReviewParams {

    public long productId;
    public int page;
    public int rows;

    public int getPage() {
        return page;
    }

    public long getProductId() {
        return productId;
    }

    public int getRows() {
        return rows;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
