package com.syrira.apps.data.models.v2;

import java.io.Serializable;

import unnamed.ApiFieldName;

/**
 * Pulsa denomination from the API; nominal is display text, while price and adminPrice are
 * doubles.
 */
public class NominalModel implements Serializable {

    @ApiFieldName("id")
    public int id;

    @ApiFieldName("nominal")
    public String nominal;

    @ApiFieldName("nominalCode")
    public long nominalCode;

    @ApiFieldName("price")
    public double price;

    @ApiFieldName("adminPrice")
    public double adminPrice;

    @ApiFieldName("sku")
    public String sku;

    @ApiFieldName("desc")
    public String desc;

    @ApiFieldName("skuSeller")
    public String skuSeller;

    public double getAdminPrice() {
        return adminPrice;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public String getNominal() {
        return nominal;
    }

    public long getNominalCode() {
        return nominalCode;
    }

    public double getPrice() {
        return price;
    }

    public String getSku() {
        return sku;
    }

    public String getSkuSeller() {
        return skuSeller;
    }

    public void setAdminPrice(double adminPrice) {
        this.adminPrice = adminPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNominal(String nominal) {
        this.nominal = nominal;
    }

    public void setNominalCode(long nominalCode) {
        this.nominalCode = nominalCode;
    }

    /**
     * A long overload that widens to double, e.g. 5000 becomes 5000.0; setPrice(5000) calls this
     * one, not the double version.
     */
    public void setPrice(long price) {
        this.price = price;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSkuSeller(String skuSeller) {
        this.skuSeller = skuSeller;
    }

    /**
     * Chosen for double arguments; both overloads write the same field.
     */
    public void setPrice(double price) {
        this.price = price;
    }
}
