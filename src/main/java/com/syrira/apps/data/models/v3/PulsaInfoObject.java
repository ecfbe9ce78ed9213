package com.syrira.apps.data.models.v3;

import org.parceler.Parcel;

/**
 * Details of a phone credit (pulsa) order: the provider, the nominal and its price, the product
 * id and the telephone number it was bought for.
 */
@Parcel
public class PulsaInfoObject {

    public String provider;
    public String nominal;
    public String price;
    public String pulsaProductId;
    public String telephone;

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getNominal() {
        return nominal;
    }

    public void setNominal(String nominal) {
        this.nominal = nominal;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPulsaProductId() {
        return pulsaProductId;
    }

    public void setPulsaProductId(String pulsaProductId) {
        this.pulsaProductId = pulsaProductId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
