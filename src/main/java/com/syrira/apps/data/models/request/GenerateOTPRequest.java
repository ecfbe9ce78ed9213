/*
 * Adds a time and a status to UpdatePhoneNumberRequest, and passes the phone and application id up
 * to its two-argument constructor.
 */
package com.syrira.apps.data.models.request;

public class GenerateOTPRequest extends UpdatePhoneNumberRequest {
    public long time;
    public int status;

    /**
     * Defaults to an empty phone and application id and zero time and status, through the
     * four-argument constructor.
     */
    public GenerateOTPRequest() {
        this("", "", 0, 0);
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public GenerateOTPRequest(String phone, String applicationId, long time, int status) {
        super(phone, applicationId);
        this.time = time;
        this.status = status;
    }
}
