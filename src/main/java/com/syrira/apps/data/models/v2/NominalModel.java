/*
 * Describes one nominal option as Gson maps it from JSON: ids, the nominal text, price and admin
 * price as doubles, and SKU and description fields. getPrice returns only price; adminPrice is
 * held apart and not added to it.
 */
package com.syrira.apps.data.models.v2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class NominalModel implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("nominal")
    public String nominal;

    /**
     * nominalCode is a long while id is an int; each keeps the width given here.
     */
    @SerializedName("nominalCode")
    public long nominalCode;

    @SerializedName("price")
    public double price;

    @SerializedName("adminPrice")
    public double adminPrice;

    @SerializedName("sku")
    public String sku;

    @SerializedName("desc")
    public String desc;

    @SerializedName("skuSeller")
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
     * Two setPrice overloads exist. An int argument such as setPrice(5) picks this long one, and
     * both store a double, so the result is 5.0 either way.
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

    public void setPrice(double price) {
        this.price = price;
    }
}
