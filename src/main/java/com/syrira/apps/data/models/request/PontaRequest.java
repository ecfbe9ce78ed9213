/*
 * Holds a pontaId and password pair. The no-argument constructor fills both with empty strings,
 * and the password is stored exactly as passed, unlike in VerifyOTPLoginRequest.AuthParams.
 */
package com.syrira.apps.data.models.request;

public class PontaRequest {
    public String pontaId;
    public String password;

    public PontaRequest() {
        this("", "");
    }

    public String getPassword() {
        return password;
    }

    public String getPontaId() {
        return pontaId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPontaId(String pontaId) {
        this.pontaId = pontaId;
    }

    public PontaRequest(String pontaId, String password) {
        this.pontaId = pontaId;
        this.password = password;
    }
}
