package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.v2.ProductModel;

import java.util.List;

import unnamed.ApiFieldName;

/**
 * Paged search result. Every list and nested object stays null when the payload omits it.
 */
public class SearchResponse {

    @ApiFieldName("total")
    public int total;
    /**
     * The Java field is spelled subtotal but is mapped from "subTotal". Renaming the field does
     * not change the mapping.
     */
    @ApiFieldName("subTotal")
    public int subtotal;
    @ApiFieldName("page")
    public int page;
    @ApiFieldName("limit")
    public int limit;
    @ApiFieldName("offset")
    public int offset;
    @ApiFieldName("wording")
    public String wording;
    @ApiFieldName("wordingProductTitle")
    public String wordingProductTitle;
    @ApiFieldName("stats")
    public Stats stats;
    @ApiFieldName("filter")
    public Filter filter;
    @ApiFieldName("items")
    public List<ProductModel> items;
    @ApiFieldName("banners")
    public List<BannerResponse> banners;
    /**
     * Defaults to false when absent, so a missing flag reads as "results found".
     */
    @ApiFieldName("notFound")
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
     * Non-static inner class, so every instance holds a reference to an enclosing SearchResponse.
     * Creating it reflectively needs that outer instance.
     */
    public class Stats {

        @ApiFieldName("price")
        public Price price;
        @ApiFieldName("priceSpecial")
        public Price priceSpecial;

        public Stats() {
        }

        public class Price {

            /**
             * Primitive doubles read 0 when absent, so a missing bound looks the same as a bound
             * of zero.
             */
            @ApiFieldName("max")
            public double max;
            @ApiFieldName("min")
            public double min;

            public Price() {
            }
        }

    }

    /**
     * Also a non-static inner class. Its Java field names differ from the keys for cid and
     * withStats.
     */
    public class Filter {

        @ApiFieldName("barcode")
        public String barcode;
        @ApiFieldName("sku")
        public String sku;
        @ApiFieldName("priceMax")
        public double priceMax;
        @ApiFieldName("priceMin")
        public double priceMin;
        @ApiFieldName("qtyMin")
        public double qtyMin;
        @ApiFieldName("cid")
        public List<String> categoryId;
        @ApiFieldName("visibilities")
        public List<String> visibilities;
        @ApiFieldName("withStats")
        public boolean withstats;

        public Filter() {
        }
    }
}
