/*
 * Describes one product line inside a seller's productList, mapped by Gson from JSON with a getter
 * and setter per field. Most fields carry a q prefix that the JSON keys lack, so the annotations
 * bridge names such as qFinalPrice and finalPrice. Prices, totals, stock counts and package sizes
 * are stored as delivered, and none is derived from another here. The oos and oosMessage pair are
 * plain fields that no code here ties to qInStock or qQtyInStock.
 */
package com.syrira.apps.data.models.v2;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class QuotationProduct implements Serializable {

    @SerializedName("brand")
    public String brand;

    public String oosMessage;

    @SerializedName("packageHeight")
    public int packageHeight;

    /**
     * The annotation string is the JSON key, so keep it letter for letter. The getter and setter
     * names repeat the same spelling.
     */
    @SerializedName("packageLenght")
    public int packageLenght;

    @SerializedName("packageWidth")
    public int packageWidth;

    @SerializedName("productAdditionalData")
    public List<KeyValuePairModel> productAdditionalData;

    /**
     * From here on each annotation drops the q prefix, so discountAmount in JSON lands in
     * qDiscountAmount. Renaming a field keeps the mapping, but editing the string breaks it.
     */
    @SerializedName("discountAmount")
    public double qDiscountAmount;

    @SerializedName("finalPrice")
    public double qFinalPrice;

    @SerializedName("imageThumb")
    public String qImageThumb;

    /**
     * Kept as an int, 0 when absent. Nothing here turns it or qIsGrocery into a boolean or sets
     * oos from it.
     */
    @SerializedName("inStock")
    public int qInStock;

    @SerializedName("isGrocery")
    public int qIsGrocery;

    @SerializedName("price")
    public double qPrice;

    @SerializedName("productId")
    public int qProductId;

    @SerializedName("productName")
    public String qProductName;

    @SerializedName("qty")
    public int qQty;

    @SerializedName("qtyInStock")
    public int qQtyInStock;

    /**
     * Stored as given, not computed from qFinalPrice and qQty. For qFinalPrice 10.0 and qQty 3 it
     * holds whatever the JSON sent, not necessarily 30.0.
     */
    @SerializedName("rowTotal")
    public double qRowTotal;

    @SerializedName("sku")
    public String qSku;

    @SerializedName("skuSeller")
    public String qSkuSeller;

    @SerializedName("weight")
    public double qWeight;

    /**
     * Defaults to false when Gson builds the object through its default constructor and the JSON
     * has no oos key. setOos is the only method here that changes it.
     */
    public boolean oos = false;

    public String getBrand() {
        return brand;
    }

    public String getOosMessage() {
        return oosMessage;
    }

    public int getPackageHeight() {
        return packageHeight;
    }

    public int getPackageLenght() {
        return packageLenght;
    }

    public int getPackageWidth() {
        return packageWidth;
    }

    public List<KeyValuePairModel> getProductAdditionalData() {
        return productAdditionalData;
    }

    public double getqDiscountAmount() {
        return qDiscountAmount;
    }

    public double getqFinalPrice() {
        return qFinalPrice;
    }

    public String getqImageThumb() {
        return qImageThumb;
    }

    public int getqInStock() {
        return qInStock;
    }

    public int getqIsGrocery() {
        return qIsGrocery;
    }

    public double getqPrice() {
        return qPrice;
    }

    public int getqProductId() {
        return qProductId;
    }

    public String getqProductName() {
        return qProductName;
    }

    public int getqQty() {
        return qQty;
    }

    public int getqQtyInStock() {
        return qQtyInStock;
    }

    public double getqRowTotal() {
        return qRowTotal;
    }

    public String getqSku() {
        return qSku;
    }

    public String getqSkuSeller() {
        return qSkuSeller;
    }

    public double getqWeight() {
        return qWeight;
    }

    public boolean isOos() {
        return oos;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setOos(boolean oos) {
        this.oos = oos;
    }

    public void setOosMessage(String oosMessage) {
        this.oosMessage = oosMessage;
    }

    public void setPackageHeight(int packageHeight) {
        this.packageHeight = packageHeight;
    }

    public void setPackageLenght(int packageLenght) {
        this.packageLenght = packageLenght;
    }

    public void setPackageWidth(int packageWidth) {
        this.packageWidth = packageWidth;
    }

    public void setProductAdditionalData(List<KeyValuePairModel> productAdditionalData) {
        this.productAdditionalData = productAdditionalData;
    }

    public void setqDiscountAmount(double qDiscountAmount) {
        this.qDiscountAmount = qDiscountAmount;
    }

    public void setqFinalPrice(double qFinalPrice) {
        this.qFinalPrice = qFinalPrice;
    }

    public void setqImageThumb(String qImageThumb) {
        this.qImageThumb = qImageThumb;
    }

    public void setqInStock(int qInStock) {
        this.qInStock = qInStock;
    }

    public void setqIsGrocery(int qIsGrocery) {
        this.qIsGrocery = qIsGrocery;
    }

    public void setqPrice(double qPrice) {
        this.qPrice = qPrice;
    }

    public void setqProductId(int qProductId) {
        this.qProductId = qProductId;
    }

    public void setqProductName(String qProductName) {
        this.qProductName = qProductName;
    }

    public void setqQty(int qQty) {
        this.qQty = qQty;
    }

    public void setqQtyInStock(int qQtyInStock) {
        this.qQtyInStock = qQtyInStock;
    }

    public void setqRowTotal(double qRowTotal) {
        this.qRowTotal = qRowTotal;
    }

    public void setqSku(String qSku) {
        this.qSku = qSku;
    }

    public void setqSkuSeller(String qSkuSeller) {
        this.qSkuSeller = qSkuSeller;
    }

    public void setqWeight(double qWeight) {
        this.qWeight = qWeight;
    }
}
