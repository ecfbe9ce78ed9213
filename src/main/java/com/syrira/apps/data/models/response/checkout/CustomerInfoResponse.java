package com.syrira.apps.data.models.response.checkout;

import com.google.gson.annotations.SerializedName;

/**
 * The customer of a pre-checkout: the e-mail the order is placed under and the linked Ponta card
 * id. pontaId starts as an empty string, which means no Ponta account is linked.
 */
public class CustomerInfoResponse {

    @SerializedName("email")
    public String email;

    @SerializedName("pontaId")
    public String pontaId = "";

    public String getEmail() {
        return email;
    }

    public String getPontaId() {
        return pontaId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPontaId(String pontaId) {
        this.pontaId = pontaId;
    }
}
