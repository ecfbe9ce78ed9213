package com.syrira.apps.data.models.search;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to an AuthorizationRequest: the search token sent with later search requests.
 */
public class AuthorizationResponse {

    @SerializedName("token")
    public String token;

    public AuthorizationResponse() {
    }

    public AuthorizationResponse(String token) {
        super();
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
