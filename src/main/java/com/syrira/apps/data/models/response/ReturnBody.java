package com.syrira.apps.data.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * Plain result of a write call (cart delete, stock notification, Ponta disconnect, shopping list changes): the HTTP-like status, a result code and a message to show; error names the failure when there is one.
 */
public class ReturnBody {

    @SerializedName("status")
    public int status;
    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
    @SerializedName("error")
    public String error;
    @SerializedName("timestamp")
    public String timestamp;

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

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
