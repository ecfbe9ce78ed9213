/*
 * One promotion's name and total discount as Gson reads them from JSON.
 */
package com.syrira.apps.data.models.v2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class QuotationPromotionModel implements Serializable {

    @SerializedName("name")
    public String name;

    /**
     * A boxed Double, so it is null when the key is missing or null, and unboxing it in arithmetic
     * then throws NullPointerException.
     */
    @SerializedName("totalDiscount")
    public Double totalDiscount;

    public String getName() {
        return name;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }
}
