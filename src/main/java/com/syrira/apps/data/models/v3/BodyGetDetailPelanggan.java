/*
 * Holds the values for a customer detail lookup as public fields with matching getters and
 * setters: a customer number and a seller SKU, plus a provider code and a type id that may be left
 * unset. It implements Serializable so it can be passed where Java serialization is used.
 */
package com.syrira.apps.data.models.v3;

import java.io.Serializable;

public class BodyGetDetailPelanggan implements Serializable {

    public String customerNumber;
    public long providerCode;
    public String skuSeller;
    public int typeId;

    /**
     * Leaves providerCode and typeId at their defaults of 0 until a setter changes them.
     */
    public BodyGetDetailPelanggan(String customerNumber, String skuSeller) {
        this.customerNumber = customerNumber;
        this.skuSeller = skuSeller;
    }

    public BodyGetDetailPelanggan(String customerNumber, String skuSeller, long providerCode, int typeId) {
        this.customerNumber = customerNumber;
        this.skuSeller = skuSeller;
        this.providerCode = providerCode;
        this.typeId = typeId;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public long getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(long providerCode) {
        this.providerCode = providerCode;
    }

    public String getSkuSeller() {
        return skuSeller;
    }

    public void setSkuSeller(String skuSeller) {
        this.skuSeller = skuSeller;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
