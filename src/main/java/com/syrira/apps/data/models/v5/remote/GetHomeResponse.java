package com.syrira.apps.data.models.v5.remote;

import com.syrira.apps.data.models.v5.local.Banner;
import com.syrira.apps.data.models.v5.local.BannerGroup;
import com.syrira.apps.data.models.v5.local.CategoriesPromoBanner;
import com.syrira.apps.data.models.v5.local.FlashSaleProductGroup;
import com.syrira.apps.data.models.v5.local.OfficialStore;
import com.syrira.apps.data.models.v5.local.PartnerDeals;
import com.syrira.apps.data.models.v5.local.PopupBanner;
import com.syrira.apps.data.models.v5.local.ProductBanner;
import com.syrira.apps.data.models.v5.local.VirtualProductBanner;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Home screen payload. Every section defaults to null, so a section the server leaves out reads as
 * null rather than empty, and callers must check each getter before iterating.
 */
public class GetHomeResponse implements Serializable {

    @SerializedName("banners")
    public ArrayList<BannerGroup> banners = null;

    @SerializedName("virtualProducts")
    public ArrayList<VirtualProductBanner> virtualProducts = null;

    /**
     * The only single-object section; every other field is a list.
     */
    @SerializedName("flashSale")
    public FlashSaleProductGroup flashSale = null;

    /**
     * Categories, selectedCatalogues and brands all use the Banner type, so code written for one
     * of these lists works on the others.
     */
    @SerializedName("categories")
    public ArrayList<Banner> categories = null;

    @SerializedName("categoriesPromo")
    public ArrayList<CategoriesPromoBanner> categoriesPromo = null;

    @SerializedName("newProducts")
    public ArrayList<ProductBanner> newProducts = null;

    @SerializedName("selectedCatalogues")
    public ArrayList<Banner> selectedCatalogues = null;

    @SerializedName("brands")
    public ArrayList<Banner> brands = null;

    @SerializedName("featuredPartners")
    public ArrayList<PartnerDeals> featuredPartners = null;

    @SerializedName("officialStores")
    public ArrayList<OfficialStore> officialStores = null;

    @SerializedName("popups")
    public ArrayList<PopupBanner> popups = null;

    /**
     * All getters return the stored list itself, so changes made by a caller show up in this
     * response.
     */
    public ArrayList<BannerGroup> getBanners() {
        return banners;
    }

    public ArrayList<Banner> getBrands() {
        return brands;
    }

    public ArrayList<Banner> getCategories() {
        return categories;
    }

    public ArrayList<CategoriesPromoBanner> getCategoriesPromo() {
        return categoriesPromo;
    }

    public ArrayList<PartnerDeals> getFeaturedPartners() {
        return featuredPartners;
    }

    public FlashSaleProductGroup getFlashSale() {
        return flashSale;
    }

    public ArrayList<ProductBanner> getNewProducts() {
        return newProducts;
    }

    public ArrayList<OfficialStore> getOfficialStores() {
        return officialStores;
    }

    public ArrayList<PopupBanner> getPopups() {
        return popups;
    }

    public ArrayList<Banner> getSelectedCatalogues() {
        return selectedCatalogues;
    }

    public ArrayList<VirtualProductBanner> getVirtualProducts() {
        return virtualProducts;
    }

    public void setBanners(ArrayList<BannerGroup> banners) {
        this.banners = banners;
    }

    public void setBrands(ArrayList<Banner> brands) {
        this.brands = brands;
    }

    public void setCategories(ArrayList<Banner> categories) {
        this.categories = categories;
    }

    public void setCategoriesPromo(ArrayList<CategoriesPromoBanner> categoriesPromo) {
        this.categoriesPromo = categoriesPromo;
    }

    public void setFeaturedPartners(ArrayList<PartnerDeals> featuredPartners) {
        this.featuredPartners = featuredPartners;
    }

    public void setFlashSale(FlashSaleProductGroup flashSale) {
        this.flashSale = flashSale;
    }

    public void setNewProducts(ArrayList<ProductBanner> newProducts) {
        this.newProducts = newProducts;
    }

    public void setOfficialStores(ArrayList<OfficialStore> officialStores) {
        this.officialStores = officialStores;
    }

    public void setPopups(ArrayList<PopupBanner> popups) {
        this.popups = popups;
    }

    public void setSelectedCatalogues(ArrayList<Banner> selectedCatalogues) {
        this.selectedCatalogues = selectedCatalogues;
    }

    public void setVirtualProducts(ArrayList<VirtualProductBanner> virtualProducts) {
        this.virtualProducts = virtualProducts;
    }
}
