/*
 * Holds the Gson-parsed reply for O2O transaction summaries: an integer id plus a list of summary
 * entries, each read through getters and replaced through setters.
 */
package com.syrira.apps.data.models.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class O2OTransactionSummariesResponse {

    @SerializedName("id")
    public int id;

    /**
     * The JSON key is "transactionSummaries", so renaming this field is safe, but changing the
     * annotation breaks parsing. The field stays null when the key is absent.
     */
    @SerializedName("transactionSummaries")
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
