package com.syrira.apps.data.models.v2;

import com.syrira.apps.data.models.v4.StoreModelV4;

/**
 * A pick-up store as the checkout's store spinner shows it: the label built from the store's id,
 * name, address and phone, and the store itself. The spinner position indexes a list of these.
 */
public class CheckoutStoreModel {

    public String label;
    public StoreModelV4 storeModel;

    public CheckoutStoreModel() {
    }

    public CheckoutStoreModel(String label, StoreModelV4 storeModel) {
        this.label = label;
        this.storeModel = storeModel;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public StoreModelV4 getStoreModel() {
        return storeModel;
    }

    public void setStoreModel(StoreModelV4 storeModel) {
        this.storeModel = storeModel;
    }

    /**
     * The same store; the v4 checkout reads it under this name.
     */
    public StoreModelV4 getStoreModelV4() {
        return storeModel;
    }
}
