/*
 * Groups login credentials, an OTP verification request and a phone number for signing in with a
 * one-time password. The nested AuthParams holds an email, a password and a unique id. Its
 * three-argument constructor is the one place a value is transformed: it passes the password
 * through AppUtils.base64Encode before storing it, while setPassword stores text unchanged.
 */
package com.syrira.apps.data.models.request;

import unnamed.AppUtils;

public class VerifyOTPLoginRequest {
    public AuthParams authParams;
    public VerifyOTPRequest verifyOTPRequest;
    public String phone;

    /**
     * Leaves authParams and verifyOTPRequest null and sets phone to "", so both nested objects
     * must be set before they are read.
     */
    public VerifyOTPLoginRequest() {
        this(null, null, "");
    }

    public AuthParams getAuthParams() {
        return authParams;
    }

    public String getPhone() {
        return phone;
    }

    public VerifyOTPRequest getVerifyOTPRequest() {
        return verifyOTPRequest;
    }

    public void setAuthParams(AuthParams authParams) {
        this.authParams = authParams;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifyOTPRequest(VerifyOTPRequest verifyOTPRequest) {
        this.verifyOTPRequest = verifyOTPRequest;
    }

    public VerifyOTPLoginRequest(AuthParams authParams, VerifyOTPRequest verifyOTPRequest, String phone) {
        this.authParams = authParams;
        this.verifyOTPRequest = verifyOTPRequest;
        this.phone = phone;
    }

    public static class AuthParams {
        public String email;
        public String password;
        public String uniqueId;

        /**
         * Runs the three-argument constructor, so even the empty default password passes through
         * AppUtils.base64Encode.
         */
        public AuthParams() {
            this("", "", "");
        }

        public String getEmail() {
            return email;
        }

        public String getPassword() {
            return password;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * Stores the password exactly as given, unlike the constructor, so a value set here does
         * not go through AppUtils.base64Encode.
         */
        public void setPassword(String password) {
            this.password = password;
        }

        /**
         * Writes the uniqueId field despite the underscored parameter name; getUniqueId reads the
         * same field.
         */
        public void setUnique_id(String unique_id) {
            this.uniqueId = unique_id;
        }

        public AuthParams(String email, String password, String unique_id) {
            this.email = email;
            this.password = AppUtils.base64Encode(password);
            this.uniqueId = unique_id;
        }
    }
}
