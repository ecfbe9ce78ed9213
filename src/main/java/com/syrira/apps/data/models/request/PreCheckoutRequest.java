package com.syrira.apps.data.models.request;

import unnamed.ApiFieldName;

public class PreCheckoutRequest {
    @ApiFieldName("cartId")
    public long cartId;
    @ApiFieldName("email")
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
