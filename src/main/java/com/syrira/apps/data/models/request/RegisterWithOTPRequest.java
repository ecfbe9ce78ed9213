/*
 * Bundles full registration data, an OTP verification request, a phone number and an application
 * id into one object for registering with a one-time password. None of the fields carry
 * serialization annotations.
 */
package com.syrira.apps.data.models.request;

import com.syrira.apps.data.models.v4.Register;

public class RegisterWithOTPRequest {
    public Register completeUserData;
    public VerifyOTPRequest verifyOTPRequest;
    public String phone;
    public String applicationId;

    /**
     * Leaves both nested objects null and the two strings empty, so callers must set
     * completeUserData and verifyOTPRequest before anything reads from them.
     */
    public RegisterWithOTPRequest() {
        this(null, null, "", "");
    }

    public String getApplicationId() {
        return applicationId;
    }

    public Register getCompleteUserData() {
        return completeUserData;
    }

    public String getPhone() {
        return phone;
    }

    public VerifyOTPRequest getVerifyOTPRequest() {
        return verifyOTPRequest;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setCompleteUserData(Register completeUserData) {
        this.completeUserData = completeUserData;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifyOTPRequest(VerifyOTPRequest verifyOTPRequest) {
        this.verifyOTPRequest = verifyOTPRequest;
    }

    /**
     * Stores all four arguments as given; the nested objects are shared with the caller, not
     * copied.
     */
    public RegisterWithOTPRequest(Register completeUserData, VerifyOTPRequest verifyOTPRequest, String phone, String applicationId) {
        this.completeUserData = completeUserData;
        this.verifyOTPRequest = verifyOTPRequest;
        this.phone = phone;
        this.applicationId = applicationId;
    }
}
