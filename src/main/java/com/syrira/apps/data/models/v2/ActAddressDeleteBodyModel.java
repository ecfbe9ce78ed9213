package com.syrira.apps.data.models.v2;

/**
 * Carries an email, a numeric entityId and an addressLabel, all set by the only constructor; there
 * are no setters, although the public fields can still be assigned directly.
 */
public class ActAddressDeleteBodyModel {
    public String email;
    public int entityId;
    public String addressLabel;


    public ActAddressDeleteBodyModel(String email, int entityId, String addressLabel) {
        this.email = email;
        this.entityId = entityId;
        this.addressLabel = addressLabel;
    }

    public String getEmail() {
        return email;
    }

    public int getEntityId() {
        return entityId;
    }

    public String getAddressLabel() {
        return addressLabel;
    }
}
