/*
 * Models one checkout line item parsed by Gson: identifiers, quantity, price and amount figures,
 * image, flags, package dimensions and an error message. It also keeps UI state without
 * @SerializedName: an observable out-of-stock flag and message for data binding, and a position
 * index. The text getters turn raw values into display strings, guarding the name against null and
 * formatting the price with an "Rp " prefix, digit grouping and no decimals.
 */
package com.syrira.apps.data.models.response.checkout;

import androidx.databinding.ObservableBoolean;

import java.text.DecimalFormat;

import com.google.gson.annotations.SerializedName;
import unnamed.AppUtils2;
import androidx.databinding.ObservableField;

public class ItemResponse {

    @SerializedName("id")
    public long id;
    @SerializedName("qty")
    public int qty;

    @SerializedName("sku")
    public String sku;
    @SerializedName("skuSeller")
    public String skuSeller;
    @SerializedName("name")
    public String name;
    @SerializedName("price")
    public double price;

    @SerializedName("amount")
    public double amount;
    @SerializedName("amountFinal")
    public double amountFinal;
    @SerializedName("discount")
    public double discount;

    @SerializedName("image")
    public String image;
    @SerializedName("groceries")
    public boolean groceries;
    /**
     * The JSON key "pickupAvailbility" differs in spelling from the field name, so matching
     * depends on this annotation.
     */
    @SerializedName("pickupAvailbility")
    public boolean pickupAvailability;

    @SerializedName("weight")
    public double weight;
    @SerializedName("height")
    public double height;
    @SerializedName("length")
    public double length;
    @SerializedName("width")
    public double width;

    @SerializedName("errorMessage")
    public String errorMessage;

    /**
     * These data-binding observables start as false and an empty string. Bound views show no
     * out-of-stock state until a caller sets them, which notifies observers.
     */
    public ObservableBoolean oos = new ObservableBoolean(false);
    public ObservableField<String> oosMessage = new ObservableField<>("");

    /**
     * A value of -1 stands for no assigned position until setIndex is called.
     */
    public int index = -1;

    public ItemResponse() {
    }

    public double getAmount() {
        return amount;
    }

    public double getAmountFinal() {
        return amountFinal;
    }

    public double getDiscount() {
        return discount;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public double getHeight() {
        return height;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIndex() {
        return index;
    }

    public double getLength() {
        return length;
    }

    /**
     * Returns "" instead of null when no name was parsed, as getNameText does, so text views and
     * string operations need no null check.
     */
    public String getName() {
        if (name == null) return "";
        return name;
    }

    public String getNameText() {
        if (name == null) return "";
        return name;
    }

    public double getPrice() {
        return price;
    }

    /**
     * For example, -15000 gets the "-Rp " prefix followed by 15000 grouped. The pattern has no
     * fraction digits, so DecimalFormat rounds half-even: 1234.5 becomes 1234 and 1235.5 becomes
     * 1236.
     */
    public String getPriceText() {
        String prefix = "Rp ";

        // Negative prices are shown as a positive amount after a minus sign
        double price = this.price;
        if (price < 0) {
            price = -1 * price;
            prefix = "-Rp ";
        }

        // Groups digits in threes, and numbers longer than nine digits keep the same grouping
        // size. Java evaluates arguments left to right, so AppUtils2.applyFormatSymbols receives
        // format, "symbols" and '.' before format.format(price) runs. The helper's result is the
        // first argument to String.format.
        DecimalFormat format = new DecimalFormat("###,###,###");
        String result = String.format(
                AppUtils2.applyFormatSymbols(format, "symbols", '.')
                , prefix + "%s"
                , format.format(price));

        return result;
    }

    public int getQty() {
        return qty;
    }

    /**
     * Prefixes the quantity with "x ", so a qty of 3 shows as "x 3".
     */
    public String getQtyText() {
        return "x " + this.getQty();
    }

    public String getSku() {
        return sku;
    }

    public String getSkuSeller() {
        return skuSeller;
    }

    public double getWeight() {
        return weight;
    }

    public double getWidth() {
        return width;
    }

    public boolean isGroceries() {
        return groceries;
    }

    public boolean isPickupAvailability() {
        return pickupAvailability;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountFinal(double amountFinal) {
        this.amountFinal = amountFinal;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setGroceries(boolean groceries) {
        this.groceries = groceries;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPickupAvailability(boolean pickupAvailability) {
        this.pickupAvailability = pickupAvailability;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSkuSeller(String skuSeller) {
        this.skuSeller = skuSeller;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setWidth(double width) {
        this.width = width;
    }

}
