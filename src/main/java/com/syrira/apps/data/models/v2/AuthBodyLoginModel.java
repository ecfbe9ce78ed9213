package com.syrira.apps.data.models.v2;

import unnamed.AppUtils;

/**
 * Request body for login (and for logout and the push-token refresh, which send the same body).
 * Like VerifyOTPLoginRequest.AuthParams, the password is stored base64-encoded by the
 * constructors. For a social login (type 1 Facebook, 2 Google, see EmailFormData) the password is
 * empty and tokenSocmed carries the provider's token; applicationId and userId identify the
 * provider's app and account where the provider has them.
 */
public class AuthBodyLoginModel {

    public String email;
    public String password;
    public String uniqueId;
    public String captcha;
    public String tokenSocmed;
    public int type;
    public String applicationId;
    public String userId;
    public String firebaseToken;
    public String serialNumber;

    /**
     * Email and password login from this device (uniqueId is the Android id).
     */
    public AuthBodyLoginModel(String email, String password, String uniqueId) {
        this.email = email;
        this.password = AppUtils.base64Encode(password);
        this.uniqueId = uniqueId;
    }

    public AuthBodyLoginModel(String email, String password, String captcha, String tokenSocmed, int type, String applicationId, String userId) {
        this.email = email;
        this.password = AppUtils.base64Encode(password);
        this.captcha = captcha;
        this.tokenSocmed = tokenSocmed;
        this.type = type;
        this.applicationId = applicationId;
        this.userId = userId;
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

    public String getCaptcha() {
        return captcha;
    }

    public String getTokenSocmed() {
        return tokenSocmed;
    }

    public int getType() {
        return type;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getUserId() {
        return userId;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
