package com.syrira.apps.data.models.request;

/**
 * Phone number with the id of the application asking for it; GenerateOTPRequest adds time and
 * status.
 */
public class UpdatePhoneNumberRequest {
    public String phone;
    public String applicationId;

    /**
     * Phone and applicationId default to empty strings.
     */
    public UpdatePhoneNumberRequest() {
        this("", "");
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getPhone() {
        return phone;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public UpdatePhoneNumberRequest(String phone, String applicationId) {
        this.phone = phone;
        this.applicationId = applicationId;
    }
}
