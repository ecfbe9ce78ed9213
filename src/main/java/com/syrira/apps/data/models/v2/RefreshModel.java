/*
 * Holds two string identifiers, requestId and uniqueId, mapped from JSON by Gson, with plain
 * accessors.
 */
package com.syrira.apps.data.models.v2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class RefreshModel implements Serializable {
    /**
     * Both fields stay null until JSON or a setter fills them, and nothing here checks their form.
     */
    @SerializedName("requestId")
    public String requestId;

    @SerializedName("uniqueId")
    public String uniqueId;

    public String getRequestId() {
        return requestId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
