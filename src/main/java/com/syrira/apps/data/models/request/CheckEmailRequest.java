/*
 * Holds an email together with a social token, an integer type, an application id and a user id
 * for an email check. The fields are public, have no serialization annotations and are also
 * reachable through plain getters and setters.
 */
package com.syrira.apps.data.models.request;

public class CheckEmailRequest {
    public String email;
    public String tokenSocmed;
    public int type;
    public String applicationId;
    public String userId;

    /**
     * Chains to the five-argument constructor, so a default-built request starts with "" in every
     * string and 0 in type instead of null.
     */
    public CheckEmailRequest() {
        this("", "", 0, "", "");
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getEmail() {
        return email;
    }

    public String getTokenSocmed() {
        return tokenSocmed;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTokenSocmed(String tokenSocmed) {
        this.tokenSocmed = tokenSocmed;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Stores each argument exactly as passed, without null or range checks.
     */
    public CheckEmailRequest(String email, String tokenSocmed, int type, String applicationId, String userId) {
        this.email = email;
        this.tokenSocmed = tokenSocmed;
        this.type = type;
        this.applicationId = applicationId;
        this.userId = userId;
    }
}
