package com.syrira.apps.data.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * Result of logout, Firebase token refresh and forgot password: status 200 means done; code (for example VALID) and message describe the result.
 */
public class AuthReturnBody {

    @SerializedName("status")
    public int status;
    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
    @SerializedName("error")
    public String error;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
