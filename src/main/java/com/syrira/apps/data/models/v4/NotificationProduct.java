/*
 * Pairs a product id with an email address as plain fields with getters and setters;
 * NotificationProduct$$Parcelable carries it through Parcels.
 */
package com.syrira.apps.data.models.v4;

public class NotificationProduct {

    public long productId;
    public String email;

    public String getEmail() {
        return email;
    }

    public long getProductId() {
        return productId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
