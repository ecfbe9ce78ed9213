/*
 * Holds a wishlist, its id, owner email and product list, bound by Gson to the annotated keys and
 * Serializable for Java serialization.
 */
package com.syrira.apps.data.models.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WishlistModel implements Serializable {
    /**
     * The defaults 0, an empty list and an empty string keep fields non-null when the JSON omits
     * them; setProducts stores the given list itself.
     */
    @SerializedName("wishlistId")
    public long wishlistId = 0;
    @SerializedName("products")
    public List<ProductModel> products = new ArrayList<>();
    @SerializedName("email")
    public String email = "";

    public String getEmail() {
        return email;
    }

    public List<ProductModel> getProducts() {
        return products;
    }

    public long getWishlistId() {
        return wishlistId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setProducts(List<ProductModel> products) {
        this.products = products;
    }

    public void setWishlistId(long wishlistId) {
        this.wishlistId = wishlistId;
    }
}
