package com.syrira.apps.data.models.v2;

import unnamed.GtmProduct;

/**
 * Tracks one pulsa purchase for GTM reporting. setBrand and setSelectedNominal write into the
 * shared gtmProduct and raise their flags, and getGtmPulsaProduct hands the product out only after
 * both have run. The checkout-step-2 and transaction flags are set separately and never reset.
 */
public class GooglePulsaObject {

    public boolean brandConfigured;
    public boolean checkoutStep2Done;
    public boolean nominalConfigured;
    public boolean transactionDone;

    public GtmProduct gtmProduct;
    public NominalModel nominalModel;

    public String affiliation;

    public GooglePulsaObject() {
        brandConfigured     = false;
        nominalConfigured   = false;
        checkoutStep2Done   = false;
        transactionDone     = false;

        // gtmProduct is created at construction so both setters can write into it directly;
        // nominalModel stays null until setSelectedNominal runs.
        gtmProduct    = new GtmProduct();
    }

    public void checkoutStep2Done() {
        this.checkoutStep2Done = true;
    }

    public String getAffiliation() {
        return this.affiliation;
    }

    public GtmProduct getGtmPulsaProduct() {
        // For example, after only setBrand("X") this returns null, and after both setters it
        // returns the filled product.
        if (brandConfigured && nominalConfigured){
            return gtmProduct;
        }
        return null;

    }

    public double getPrice() {
        // This throws a NullPointerException if setSelectedNominal has not been called, because
        // nominalModel is still null.
        return this.nominalModel.getPrice();
    }

    public boolean isCheckoutStep2Done() {
        return checkoutStep2Done;
    }

    public boolean isTransactionDone() {
        return transactionDone;
    }

    public void setBrand(String brand) {
        gtmProduct.brand = brand;
        this.affiliation = brand;
        this.brandConfigured = true;
    }

    public void setSelectedNominal(NominalModel nominalModel) {
        gtmProduct.sku          = nominalModel.getSku();
        gtmProduct.nominal      = nominalModel.getNominal();
        // The price is stored as text, so a price of 10000.0 becomes "10000.0".
        gtmProduct.price        = String.valueOf(nominalModel.getPrice());
        this.nominalModel       = nominalModel;
        this.nominalConfigured  = true;
    }

    public void transactionDone() {
        this.transactionDone = true;
    }

}
