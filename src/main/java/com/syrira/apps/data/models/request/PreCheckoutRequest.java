/*
 * Names a cart and a user email for a pre-checkout call under the Gson keys "cartId" and "email";
 * an unset cartId is sent as 0.
 */
package com.syrira.apps.data.models.request;

import com.google.gson.annotations.SerializedName;

public class PreCheckoutRequest {
    @SerializedName("cartId")
    public long cartId;
    @SerializedName("email")
    public String email;

    public long getCartId() {
        return cartId;
    }

    public String getEmail() {
        return email;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
