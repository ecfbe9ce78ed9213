/*
 * Holds the values sent to check a one-time code: an email, the code as typed, a time value and a
 * phone. The fields are public and also have getters and setters, so both paths read and write the
 * same state.
 */
package com.syrira.apps.data.models.request;

public class VerifyOTPRequest {
    public String email;
    public String inputedCode;
    public long time;
    public String phone;

    /**
     * Chains to the three-argument form, which leaves both strings empty and time at 0 instead of
     * null.
     */
    public VerifyOTPRequest() {
        this("", "", 0);
    }

    public VerifyOTPRequest(String email, String inputedCode, long time) {
        this(email,inputedCode,time,"");
    }

    public VerifyOTPRequest(String email, String inputedCode, long time, String phone) {
        this.email = email;
        this.inputedCode = inputedCode;
        this.time = time;
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public String getInputedCode() {
        return inputedCode;
    }

    public String getPhone() {
        return phone;
    }

    public long getTime() {
        return time;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInputedCode(String inputedCode) {
        this.inputedCode = inputedCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
