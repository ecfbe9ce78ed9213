/*
 * Carries a uniqueId and a list of integer group ids, serialized by Gson under the same names,
 * with getters, setters and a chained withUniqueId.
 */
package com.syrira.apps.data.models.search;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AuthorizationRequest {

    @SerializedName("uniqueId")
    public String uniqueId;
    @SerializedName("groupIds")
    public List<Integer> groupIds;

    public AuthorizationRequest() {
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * through getGroupIds.
     */
    public AuthorizationRequest(String uniqueId, List<Integer> groupIds) {
        super();
        this.uniqueId = uniqueId;
        this.groupIds = groupIds;
    }

    public List<Integer> getGroupIds() {
        return groupIds;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setGroupIds(List<Integer> groupIds) {
        this.groupIds = groupIds;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public AuthorizationRequest withUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
        return this;
    }
}
