package com.syrira.apps.data.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * Result of an account or address change (profile update, address add, edit, delete, coordinates): code is the server's result code such as UPD_OK or CR_OK, null when the call failed.
 */
public class AccountReturnBody {

    @SerializedName("status")
    public int status;
    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
    /**
     * The changed record, as the mobile API returns it; null when the change failed, and then
     * statusMessage says why.
     */
    @SerializedName("data")
    public Object data;
    @SerializedName("statusMessage")
    public String statusMessage;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
