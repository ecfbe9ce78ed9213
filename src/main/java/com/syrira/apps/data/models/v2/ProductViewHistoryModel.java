/*
 * Stores a viewed product's id, name, SKU, image, brand, category and price, plus a timestamp, as
 * a subclass of RealmBaseObject. Every public getter and setter goes through a matching realmGet$
 * or realmSet$ method, which in this class reads or writes the field directly. A subclass that
 * overrides those accessor methods therefore redirects all reads and writes without any change to
 * the public API.
 */
package com.syrira.apps.data.models.v2;

import unnamed.RealmBaseObject;
import unnamed.RealmProxy;

public class ProductViewHistoryModel extends RealmBaseObject {

    public String productId;

    public String productName;
    public String productSku;
    public String productImage;
    public String productBrand;
    public String productCategory;
    public double productPrice;
    public long timestamp;

    /**
     * Only an instance that also implements RealmProxy runs initializeProxy; this class does not
     * implement it, so a plain new ProductViewHistoryModel skips the call.
     */
    public ProductViewHistoryModel() {
        if (this instanceof RealmProxy) {
            ((RealmProxy) this).initializeProxy();
        }
    }

    public String getProductBrand() {
        return realmGet$productBrand();
    }

    public String getProductCategory() {
        return realmGet$productCategory();
    }

    public String getProductId() {
        return realmGet$productId();
    }

    public String getProductImage() {
        return realmGet$productImage();
    }

    public String getProductName() {
        return realmGet$productName();
    }

    public double getProductPrice() {
        return realmGet$productPrice();
    }

    public String getProductSku() {
        return realmGet$productSku();
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    /**
     * Setters write through the realmSet$ methods, so a value ends up wherever those accessors
     * store it; in this class that is the field of the same name.
     */
    public void setProductBrand(String productBrand) {
        realmSet$productBrand(productBrand);
    }

    public void setProductCategory(String productCategory) {
        realmSet$productCategory(productCategory);
    }

    public void setProductId(String productId) {
        realmSet$productId(productId);
    }

    public void setProductImage(String productImage) {
        realmSet$productImage(productImage);
    }

    public void setProductName(String productName) {
        realmSet$productName(productName);
    }

    public void setProductPrice(double productPrice) {
        realmSet$productPrice(productPrice);
    }

    public void setProductSku(String productSku) {
        realmSet$productSku(productSku);
    }

    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    /**
     * These accessors are the only code in this class that touches the fields, so any change to
     * how values are stored belongs here rather than in the public getters and setters.
     */
    public String realmGet$productBrand() {
        return productBrand;
    }

    public String realmGet$productCategory() {
        return productCategory;
    }

    public String realmGet$productId() {
        return productId;
    }

    public String realmGet$productImage() {
        return productImage;
    }

    public String realmGet$productName() {
        return productName;
    }

    public double realmGet$productPrice() {
        return productPrice;
    }

    public String realmGet$productSku() {
        return productSku;
    }

    public long realmGet$timestamp() {
        return timestamp;
    }

    public void realmSet$productBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public void realmSet$productCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public void realmSet$productId(String productId) {
        this.productId = productId;
    }

    public void realmSet$productImage(String productImage) {
        this.productImage = productImage;
    }

    public void realmSet$productName(String productName) {
        this.productName = productName;
    }

    public void realmSet$productPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void realmSet$productSku(String productSku) {
        this.productSku = productSku;
    }

    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
