/*
 * Holds a count for one month together with a code, as read by Gson.
 */
package com.syrira.apps.data.models.response;

import com.google.gson.annotations.SerializedName;

public class O2OTransactionSummariesModel {
    /**
     * Filled from the JSON key count.
     */
    @SerializedName("count")
    public int counts;

    @SerializedName("month")
    public String month;

    /**
     * Holds the JSON code value, exposed through getId and setId.
     */
    @SerializedName("code")
    public String id;

    public int getCounts() {
        return counts;
    }

    public String getId() {
        return id;
    }

    public String getMonth() {
        return month;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
