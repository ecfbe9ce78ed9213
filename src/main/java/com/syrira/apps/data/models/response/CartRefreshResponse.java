/*
 * Holds the product list Gson reads from the checkPrice key. Java serialization of this object
 * succeeds only if the list and each ProductModel in it are serializable too.
 */
package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v2.ProductModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CartRefreshResponse implements Serializable{
    @SerializedName("checkPrice")
    public List<ProductModel> checkPrice;

    public List<ProductModel> getCheckPrice() {
        return checkPrice;
    }

    public void setCheckPrice(List<ProductModel> checkPrice) {
        this.checkPrice = checkPrice;
    }
}
