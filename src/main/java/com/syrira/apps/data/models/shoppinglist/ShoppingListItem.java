/*
 * Holds one shopping list entry as public fields with getters and setters: identifiers, stock and
 * quantity limits, prices, images, seller details, a tier list and a status. No value is checked
 * or converted; each is stored exactly as given. ShoppingListItem$$Parcelable builds it with the
 * no-argument constructor and then calls the setters in its fixed order. applyChanges copies
 * values in from another item, and the with* methods set one id and return the same object, so
 * calls can be chained.
 */
package com.syrira.apps.data.models.shoppinglist;

import com.syrira.apps.data.models.v2.TierModel;

import java.util.List;

public class ShoppingListItem {
    /**
     * Like every int field here, this is 0 until set, and the parcel wrapper copies it unchanged.
     */
    public int id;

    public int itemId;

    public int productId;

    public String sku;

    public int manageStock;

    public int qtyList;

    public int qtyIncrement;

    public int discount;

    public String sellerLocation;

    public String type;

    /**
     * Held as an int, as are priceSpecial and discount, so these amounts cannot carry a fractional
     * part.
     */
    public int price;

    public String brand;

    /**
     * False by default. In the parcel it becomes 1 or 0.
     */
    public boolean inStock;

    /**
     * The image strings and other String fields may be null, because Parcel.writeString and
     * readString carry null through unchanged.
     */
    public String imageThumb;

    public String imageSmall;

    public String imageThumbCache;

    public String imageSmallCache;

    public int qty;

    public String title;

    public int priceSpecial;

    public int qtyMin;

    public int qtyMinSale;

    public int qtyMaxSale;

    public String namaToko;

    /**
     * May be null, and the parcel keeps null distinct from an empty list. applyChanges and
     * getTierObject hand out this same list reference rather than a copy.
     */
    public List<TierModel> tierObject;

    public int status;

    /**
     * Overwrites most fields of this item with the values returned by the other item's getters.
     * Strings and the tier list are assigned by reference, not copied. A null argument throws
     * NullPointerException at the first getter call.
     */
    public void applyChanges(ShoppingListItem other) {
        id = other.getId();
        itemId = other.getItemId();
        sku = other.getSku();
        manageStock = other.getManageStock();
        qtyIncrement = other.getQtyIncrement();
        discount = other.getDiscount();
        sellerLocation = other.getSellerLocation();
        type = other.getType();
        price = other.getPrice();
        inStock = other.isInStock();
        brand = other.getBrand();
        imageSmallCache = other.getImageSmallCache();
        qtyList = other.getQtyList();
        imageThumbCache = other.getImageThumbCache();
        qty = other.getQty();
        imageSmall = other.getImageSmall();
        namaToko = other.getNamaToko();
        status = other.getStatus();
        title = other.getTitle();
        priceSpecial = other.getPriceSpecial();
        qtyMin = other.getQtyMin();
        qtyMaxSale = other.getQtyMaxSale();
        // Only the reference is copied, so both items then share one list, and adding or removing
        // tiers through either item changes what the other sees.
        tierObject = other.getTierObject();
        imageThumb = other.getImageThumb();
        qtyMinSale = other.getQtyMinSale();
    }

    public String getBrand() {
        return brand;
    }

    public int getDiscount() {
        return discount;
    }

    public int getId() {
        return id;
    }

    public String getImageSmall() {
        return imageSmall;
    }

    public String getImageSmallCache() {
        return imageSmallCache;
    }

    public String getImageThumb() {
        return imageThumb;
    }

    public String getImageThumbCache() {
        return imageThumbCache;
    }

    public int getItemId() {
        return itemId;
    }

    public int getManageStock() {
        return manageStock;
    }

    public String getNamaToko() {
        return namaToko;
    }

    public int getPrice() {
        return price;
    }

    public int getPriceSpecial() {
        return priceSpecial;
    }

    public int getProductId() {
        return productId;
    }

    public int getQty() {
        return qty;
    }

    public int getQtyIncrement() {
        return qtyIncrement;
    }

    public int getQtyList() {
        return qtyList;
    }

    public int getQtyMaxSale() {
        return qtyMaxSale;
    }

    public int getQtyMin() {
        return qtyMin;
    }

    public int getQtyMinSale() {
        return qtyMinSale;
    }

    public String getSellerLocation() {
        return sellerLocation;
    }

    public String getSku() {
        return sku;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this item. The result
     * may be null.
     */
    public List<TierModel> getTierObject() {
        return tierObject;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isInStock() {
        return inStock;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageSmall(String imageSmall) {
        this.imageSmall = imageSmall;
    }

    public void setImageSmallCache(String imageSmallCache) {
        this.imageSmallCache = imageSmallCache;
    }

    public void setImageThumb(String imageThumb) {
        this.imageThumb = imageThumb;
    }

    public void setImageThumbCache(String imageThumbCache) {
        this.imageThumbCache = imageThumbCache;
    }

    public void setInStock(boolean inStock) {
        this.inStock = inStock;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setManageStock(int manageStock) {
        this.manageStock = manageStock;
    }

    public void setNamaToko(String namaToko) {
        this.namaToko = namaToko;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceSpecial(int priceSpecial) {
        this.priceSpecial = priceSpecial;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setQtyIncrement(int qtyIncrement) {
        this.qtyIncrement = qtyIncrement;
    }

    public void setQtyList(int qtyList) {
        this.qtyList = qtyList;
    }

    public void setQtyMaxSale(int qtyMaxSale) {
        this.qtyMaxSale = qtyMaxSale;
    }

    public void setQtyMin(int qtyMin) {
        this.qtyMin = qtyMin;
    }

    public void setQtyMinSale(int qtyMinSale) {
        this.qtyMinSale = qtyMinSale;
    }

    public void setSellerLocation(String sellerLocation) {
        this.sellerLocation = sellerLocation;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTierObject(List<TierModel> tierObject) {
        this.tierObject = tierObject;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Sets id through setId and returns this same instance. For example, new
     * ShoppingListItem().withId(3).withQtyList(2) gives one object with id 3 and qtyList 2.
     */
    public ShoppingListItem withId(int id) {
        setId(id);
        return this;
    }

    public ShoppingListItem withItemId(int itemId) {
        setItemId(itemId);
        return this;
    }

    /**
     * Same chaining pattern as withId, routed through setProductId.
     */
    public ShoppingListItem withProductId(int product_id) {
        setProductId(product_id);
        return this;
    }

    public ShoppingListItem withQtyList(int qtyList) {
        setQtyList(qtyList);
        return this;
    }

    /**
     * Builds a single-line text dump with each value in single quotes. A null String or list
     * prints as null, and a list prints through its own toString.
     */
    @Override
    public String toString() {
        return "ShoppingListItem{" +
                "," +
                "id = '" + id + '\'' +
                ",itemId = '" + itemId + '\'' +
                "manageStock = '" + manageStock + '\'' +
                ",qtyIncrement = '" + qtyIncrement + '\'' +
                ",rating = '" + android.R.attr.rating + '\'' +
                ",discount = '" + discount + '\'' +
                ",sellerLocation = '" + sellerLocation + '\'' +
                ",type = '" + type + '\'' +
                ",price = '" + price + '\'' +
                ",inStock = '" + inStock + '\'' +
                ",sku = '" + sku + '\'' +
                ",brand = '" + brand + '\'' +
                ",imageSmallCache = '" + imageSmallCache + '\'' +
                ",qtyList = '" + qtyList + '\'' +
                ",imageThumbCache = '" + imageThumbCache + '\'' +
                ",qty = '" + qty + '\'' +
                ",imageSmall = '" + imageSmall + '\'' +
                ",namaToko = '" + namaToko + '\'' +
                ",status = '" + status + '\'' +
                ",title = '" + title + '\'' +
                ",categoryName = '" + "categoryName" + '\'' +
                ",priceSpecial = '" + priceSpecial + '\'' +
                ",qtyMin = '" + qtyMin + '\'' +
                ",qtyMaxSale = '" + qtyMaxSale + '\'' +
                ",tierObject = '" + tierObject + '\'' +
                ",imageThumb = '" + imageThumb + '\'' +
                ",qtyMinSale = '" + qtyMinSale + '\'' +
                ",categoryId = '" + "cid" + '\'' +
                "}";
    }
}
