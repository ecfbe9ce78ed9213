/*
 * Describes one promotion package read from JSON, with its products, plus display flags that have
 * no annotations. The TYPE_ constants are the values for promoType. allowHide, disallowHide,
 * allowSelecting and withProducts return this, so they can be chained. getSelectedProduct and
 * getProductForPromo both filter products by isSelected, and the latter also raises quantities and
 * turns them into PromoProduct entries.
 */
package com.syrira.apps.data.models.v5.local;

import com.syrira.apps.data.models.productdetail.ProductDetails;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PromotionPackage implements Serializable {
    public static final int TYPE_ADD_NONE       = 1;
    public static final int TYPE_ADD_MULTI      = 2;
    public static final int TYPE_ADD_ALL        = 3;

    /**
     * These initial values stay in place when the JSON omits type or selectLimit.
     */
    @SerializedName("type") public int promoType = TYPE_ADD_NONE;
    @SerializedName("selectLimit") public int selectLimit = 0;

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("products")
    public List<ProductDetails> products;

    public boolean allowHide = true;
    public boolean expanded = false;
    public boolean selectable = false;
    public boolean dontAddToCart = false;

    /**
     * A private no-arg constructor lets reflective creation, such as Gson's, keep the field
     * defaults, while other code must supply the id, name and description.
     */
    private PromotionPackage() {
    }

    public PromotionPackage(int id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    /**
     * allowHide is set first, because setExpanded forces true while hiding is disallowed; in the
     * other order, the false would be overridden.
     */
    public PromotionPackage allowHide() {
        setAllowHide(true);
        setExpanded(false);
        return this;
    }

    public PromotionPackage allowSelecting() {
        setSelectable(true);
        return this;
    }

    /**
     * With allowHide false, later setExpanded calls cannot collapse the package.
     */
    public PromotionPackage disallowHide() {
        setAllowHide(false);
        setExpanded(true);
        return this;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<PromoProduct> getProductForPromo() {
        List<PromoProduct> productForPromo = new ArrayList<>();
        // Null or empty products give an empty list, never null.
        if (products == null) return productForPromo;
        if (products.size() < 1) return productForPromo;

        for (ProductDetails productDetails: products) {
            if (productDetails.isSelected()) {

                // Raise the quantity to at least the minimum sale quantity.
                if (productDetails.getBuyQuantity() < productDetails.getMinSaleQuantity()) {
                    // The raised quantity is written back into the ProductDetails itself. For
                    // example, a quantity of 1 with a minimum of 3 stays at 3 afterwards and
                    // yields a PromoProduct with quantity 3.
                    productDetails.setBuyQuantity(productDetails.getMinSaleQuantity());
                }

                productForPromo.add(
                        new PromoProduct(productDetails.getProductId(), productDetails.getBuyQuantity())
                );
            }
        }
        return productForPromo;
    }


    public List<ProductDetails> getProducts() {
        return products;
    }

    public int getPromoType() {
        return promoType;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    /**
     * Returns the same ProductDetails objects held in products, so edits through the result change
     * this package's items.
     */
    public List<ProductDetails> getSelectedProduct() {
        List<ProductDetails> productDetailsList = new ArrayList<>();
        if (products == null) return productDetailsList;
        if (products.size() < 1) return productDetailsList;

        for (ProductDetails productDetails: products) {
            if (productDetails.isSelected()) {
                productDetailsList.add(productDetails);
            }
        }
        return productDetailsList;
    }

    public boolean isAllowHide() {
        return allowHide;
    }

    public boolean isDontAddToCart() {
        return dontAddToCart;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setAllowHide(boolean allowHide) {
        this.allowHide = allowHide;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDontAddToCart(boolean dontAddToCart) {
        this.dontAddToCart = dontAddToCart;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // While hiding is disallowed, expanded ends up true whatever argument is passed.
        if (!allowHide) {
            this.expanded = true;
        }
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProducts(List<ProductDetails> products) {
        this.products = products;
    }

    public void setPromoType(int promoType) {
        this.promoType = promoType;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up here.
     */
    public PromotionPackage withProducts(List<ProductDetails> products) {
        setProducts(products);

        return this;
    }

}
