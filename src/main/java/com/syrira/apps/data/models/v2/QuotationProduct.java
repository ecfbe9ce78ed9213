package com.syrira.apps.data.models.v2;

import java.io.Serializable;
import java.util.List;

import unnamed.ApiFieldName;

/**
 * One product line inside a seller of a quotation. The API names are mapped onto fields carrying a
 * q prefix.
 */
public class QuotationProduct implements Serializable {

    @ApiFieldName("brand")
    public String brand;

    /**
     * No API annotation, so this is not read from the payload; it stays null until set locally.
     */
    public String oosMessage;

    @ApiFieldName("packageHeight")
    public int packageHeight;

    /**
     * The spelling "packageLenght" matches both the API key and the accessor names, so renaming it
     * would break the mapping.
     */
    @ApiFieldName("packageLenght")
    public int packageLenght;

    @ApiFieldName("packageWidth")
    public int packageWidth;

    @ApiFieldName("productAdditionalData")
    public List<KeyValuePairModel> productAdditionalData;

    /**
     * Each API key here maps to a q-prefixed field, e.g. "discountAmount" to qDiscountAmount, and
     * the accessors follow the getqX/setqX form.
     */
    @ApiFieldName("discountAmount")
    public double qDiscountAmount;

    @ApiFieldName("finalPrice")
    public double qFinalPrice;

    @ApiFieldName("imageThumb")
    public String qImageThumb;

    /**
     * inStock and isGrocery arrive as int flags rather than booleans.
     */
    @ApiFieldName("inStock")
    public int qInStock;

    @ApiFieldName("isGrocery")
    public int qIsGrocery;

    @ApiFieldName("price")
    public double qPrice;

    @ApiFieldName("productId")
    public int qProductId;

    @ApiFieldName("productName")
    public String qProductName;

    @ApiFieldName("qty")
    public int qQty;

    /**
     * qQty is the quoted amount and qQtyInStock is a separate count from the API; nothing here
     * checks one against the other.
     */
    @ApiFieldName("qtyInStock")
    public int qQtyInStock;

    @ApiFieldName("rowTotal")
    public double qRowTotal;

    @ApiFieldName("sku")
    public String qSku;

    @ApiFieldName("skuSeller")
    public String qSkuSeller;

    @ApiFieldName("weight")
    public double qWeight;

    /**
     * A local flag that no payload field fills; it starts false and changes only through setOos.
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
