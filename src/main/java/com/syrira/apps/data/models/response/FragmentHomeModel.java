/*
 * A section model parsed by Gson: name, image, sequence, page and grid types, flags, and optional
 * category, product, banner, service and promo entries. Gson runs the field initializers through
 * the no-arg constructor, so absent keys keep defaults such as listType "1", mPageType "0" and
 * serviceButtonEnable true. Most getters return fields as stored, while getButtonEnable,
 * getListType and getProducts derive their results.
 */
package com.syrira.apps.data.models.response;

import com.syrira.apps.data.models.eservice.Service;
import com.syrira.apps.data.models.v2.MenuModel;
import com.syrira.apps.data.models.v2.ProductModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FragmentHomeModel {
    public final int isButtonEnable = 1;
    @SerializedName("name")
    public String mName = "";
    @SerializedName("id")
    public long mId;
    @SerializedName("image")
    public String mImage = "";
    @SerializedName("sequence")
    public String mSequence = "";
    @SerializedName("buttonEnable")
    public int buttonEnable;
    @SerializedName("infoBox")
    public boolean infoBox;
    @SerializedName("pageType")
    public String mPageType = "0";
    @SerializedName("categories")
    public List<MenuModel> categories;
    @SerializedName("product")
    public List<ProductModel> products;
    @SerializedName("gridType")
    public String listType = "1";
    @SerializedName("banners")
    public List<BannerData> banner;
    @SerializedName("topSeller")
    public String topSeller;
    @SerializedName("eServices")
    public List<Service> services;
    @SerializedName("serviceButtonEnable")
    public boolean serviceButtonEnable = true;

    @SerializedName("allPromo")
    public AllPromo allPromo;
    /**
     * Backing list shared by getProducts and setProducts; it starts null and is filled either by
     * setProducts or, on the first getProducts call, from products.
     */
    public List<ProductModel> allProducts;

    public FragmentHomeModel() {
    }

    public AllPromo getAllPromo() {
        return allPromo;
    }

    public List<BannerData> getBanner() {
        return banner;
    }

    /**
     * Compares against the final isButtonEnable value of 1: a stored 1 gives true, and 0 or 2 give
     * false, so an absent key, which leaves 0, reads as false.
     */
    public boolean getButtonEnable() {
        return buttonEnable == isButtonEnable;
    }

    public List<MenuModel> getCategories() {
        return categories;
    }

    public long getId() {
        return mId;
    }

    public String getImage() {
        return mImage;
    }

    public boolean getInfoBox() {
        return infoBox;
    }

    /**
     * Parses the stored grid type: "3" gives 3, null gives 2, and non-numeric text such as "a"
     * throws NumberFormatException; an untouched instance returns 1.
     */
    public int getListType() {
        if (listType != null) {
            return Integer.parseInt(listType);
        }
        return 2;
    }

    public String getName() {
        return mName;
    }

    /**
     * The first call made while allProducts is null copies the products reference, so later calls
     * return that same list even if products is reassigned; if both are null it returns null and
     * tries again on the next call.
     */
    public List<ProductModel> getProducts() {
        if (allProducts == null) {
            allProducts = products;
        }
        return allProducts;
    }

    public List<Service> getServices() {
        return services;
    }

    public String getTopSeller() {
        return topSeller;
    }

    public String getmPageType() {
        return mPageType;
    }

    public String getmSequence() {
        return mSequence;
    }

    public boolean isServiceButtonEnable() {
        return serviceButtonEnable;
    }

    public void setBanner(List<BannerData> banner) {
        this.banner = banner;
    }

    public void setButtonEnable(int buttonEnable) {
        this.buttonEnable = buttonEnable;
    }

    public void setCategories(List<MenuModel> categories) {
        this.categories = categories;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public void setImage(String image) {
        this.mImage = image;
    }

    public void setInfoBox(boolean infoBox) {
        this.infoBox = infoBox;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Writes allProducts, not products, so it replaces what getProducts returns; passing null
     * makes the next getProducts fall back to products.
     */
    public void setProducts(List<ProductModel> products) {
        this.allProducts = products;
    }

    public void setServiceButtonEnable(boolean serviceButtonEnable) {
        this.serviceButtonEnable = serviceButtonEnable;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }

    public void setTopSeller(String topSeller) {
        this.topSeller = topSeller;
    }

    public void setmPageType(String mPageType) {
        this.mPageType = mPageType;
    }

    public void setmSequence(String mSequence) {
        this.mSequence = mSequence;
    }
}
