/*
 * Holds one email string, set by the constructor and read through getEmail.
 */
package com.syrira.apps.data.models.v2;

public class AuthBodyForgotPassModel {

    public String email;

    public AuthBodyForgotPassModel(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
