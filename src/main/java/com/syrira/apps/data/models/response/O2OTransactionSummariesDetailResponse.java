/*
 * Wraps the list of O2OTransactionSummariesDetailModel entries read from the
 * "transactionSummariesDetail" key; with no initializer, the list is null when that key is absent.
 */
package com.syrira.apps.data.models.response;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class O2OTransactionSummariesDetailResponse {
    @SerializedName("transactionSummariesDetail")
    public ArrayList<O2OTransactionSummariesDetailModel> models;

    public ArrayList<O2OTransactionSummariesDetailModel> getModels() {
        return models;
    }

    public void setModels(ArrayList<O2OTransactionSummariesDetailModel> models) {
        this.models = models;
    }
}
