/*
 * Carries one page of product search results parsed by Gson: paging counters (total, subTotal,
 * page, limit, offset), display wording, product items, banners and a notFound flag. The nested
 * Stats type reports min and max values for regular and special prices. Filter holds the barcode,
 * sku, price, quantity, category and visibility criteria under their JSON keys. Only banners and
 * items have setters; the other fields are read through getters or public access.
 */
package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v2.ProductModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchResponse {

    @SerializedName("total")
    public int total;
    /**
     * The JSON key is "subTotal" while the field is spelled subtotal, so renaming the field needs
     * the annotation kept.
     */
    @SerializedName("subTotal")
    public int subtotal;
    @SerializedName("page")
    public int page;
    @SerializedName("limit")
    public int limit;
    @SerializedName("offset")
    public int offset;
    @SerializedName("wording")
    public String wording;
    @SerializedName("wordingProductTitle")
    public String wordingProductTitle;
    @SerializedName("stats")
    public Stats stats;
    @SerializedName("filter")
    public Filter filter;
    @SerializedName("items")
    public List<ProductModel> items;
    @SerializedName("banners")
    public List<BannerResponse> banners;
    /**
     * This is a primitive boolean, so a response without the key reads as false.
     */
    @SerializedName("notFound")
    public boolean notFound;

    public SearchResponse() {
    }

    public List<BannerResponse> getBanners() {
        return banners;
    }

    public Filter getFilter() {
        return filter;
    }

    public List<ProductModel> getItems() {
        return items;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public int getPage() {
        return page;
    }

    public Stats getStats() {
        return stats;
    }

    public int getSubtotal() {
        return subtotal;
    }

    public int getTotal() {
        return total;
    }

    public String getWording() {
        return wording;
    }

    public String getWordingProductTitle() {
        return wordingProductTitle;
    }

    public boolean isNotFound() {
        return notFound;
    }

    public void setBanners(List<BannerResponse> banners) {
        this.banners = banners;
    }

    public void setItems(List<ProductModel> items) {
        this.items = items;
    }

    /**
     * The two Price ranges share the same shape, and either stays null when its key is absent.
     */
    public class Stats {

        @SerializedName("price")
        public Price price;
        @SerializedName("priceSpecial")
        public Price priceSpecial;

        public Stats() {
        }

        public class Price {

            @SerializedName("max")
            public double max;
            @SerializedName("min")
            public double min;

            public Price() {
            }
        }

    }

    public class Filter {

        @SerializedName("barcode")
        public String barcode;
        @SerializedName("sku")
        public String sku;
        @SerializedName("priceMax")
        public double priceMax;
        @SerializedName("priceMin")
        public double priceMin;
        @SerializedName("qtyMin")
        public double qtyMin;
        /**
         * Mapped from the short key "cid", so the field name and the JSON key differ.
         */
        @SerializedName("cid")
        public List<String> categoryId;
        @SerializedName("visibilities")
        public List<String> visibilities;
        @SerializedName("withStats")
        public boolean withstats;

        public Filter() {
        }
    }
}
