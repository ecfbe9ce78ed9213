package com.syrira.apps.data.models.response;

import java.util.List;

import unnamed.ApiFieldName;

/**
 * Response carrying an id and its list of transaction summaries; the list is null when absent from
 * the payload, since nothing initialises it.
 */
public class O2OTransactionSummariesResponse {

    @ApiFieldName("id")
    public int id;

    @ApiFieldName("transactionSummaries")
    public List<O2OTransactionSummariesModel> transactionSummariesModel;

    public int getId() {
        return id;
    }

    public List<O2OTransactionSummariesModel> getTransactionSummariesModel() {
        return transactionSummariesModel;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTransactionSummariesModel(List<O2OTransactionSummariesModel> transactionSummariesModel) {
        this.transactionSummariesModel = transactionSummariesModel;
    }
}
