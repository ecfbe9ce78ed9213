package com.syrira.apps.data.models.v2;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Order of an e-service product (phone credit, data, bills): the products with quantities, the
 * customer's email, the phone or customer number the product is for, the service type ("pulsa",
 * "data", "pln", ...) and its delivery type. Sent to prepare a quote and to place the order.
 */
public class CheckoutModel {

    @SerializedName("products")
    public List<QuotationProduct> products;
    @SerializedName("email")
    public String email;
    @SerializedName("phoneNumber")
    public String phoneNumber;
    @SerializedName("type")
    public String type;
    @SerializedName("deliveryType")
    public int deliveryType;

    public CheckoutModel() {
    }

    public CheckoutModel(List<QuotationProduct> products, String email, String phoneNumber, String type, int deliveryType) {
        this.products = products;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.type = type;
        this.deliveryType = deliveryType;
    }

    public List<QuotationProduct> getProducts() {
        return products;
    }

    public void setProducts(List<QuotationProduct> products) {
        this.products = products;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }
}
