package com.syrira.apps.data.models.v2;

import com.syrira.apps.data.models.eservice.Service;
import com.syrira.apps.data.models.response.BannerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the home feed, built locally from a home page: its category type picks the view
 * (0 billboard, 8 product grid, 11 category buttons, 12 sub-promo buttons, 13 empty flash sale,
 * 14 flash sale, 15 scan products, 16 additional billboard, 17 padding, 18 services, 19 top seller,
 * 20 info box). The lists start empty; the add methods append to them.
 */
public class CategoryModel {

    public String id;
    public String title;
    public String description;
    public int categoryType;
    public int gridType = 1;
    public boolean toggleButton;
    public boolean infoBox;
    public String topSeller;
    public String productListSource;
    public ButtonPromoModel buttonPromoModel;
    public List<Service> services;
    public List<BannerModel> banners = new ArrayList<>();
    public List<BannerModel> buttonBannerWest = new ArrayList<>();
    public List<BannerModel> buttonBannerEast = new ArrayList<>();
    public List<ProductModel> products = new ArrayList<>();
    public List<ButtonData> buttons = new ArrayList<>();

    public CategoryModel(String id, String title, String description, int categoryType) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.categoryType = categoryType;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public int getGridType() {
        return gridType;
    }

    public void setGridType(int gridType) {
        this.gridType = gridType;
    }

    public boolean isToggleButton() {
        return toggleButton;
    }

    public void setToggleButton(boolean toggleButton) {
        this.toggleButton = toggleButton;
    }

    public boolean isInfoBox() {
        return infoBox;
    }

    public void setInfoBox(boolean infoBox) {
        this.infoBox = infoBox;
    }

    public String getTopSeller() {
        return topSeller;
    }

    public void setTopSeller(String topSeller) {
        this.topSeller = topSeller;
    }

    public String getProductListSource() {
        return productListSource;
    }

    public void setProductListSource(String productListSource) {
        this.productListSource = productListSource;
    }

    public ButtonPromoModel getButtonPromoModel() {
        return buttonPromoModel;
    }

    public void setButtonPromoModel(ButtonPromoModel buttonPromoModel) {
        this.buttonPromoModel = buttonPromoModel;
    }

    public List<Service> getServices() {
        return services;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }

    public List<BannerModel> getBanners() {
        return banners;
    }

    public void addBanner(BannerModel banner) {
        banners.add(banner);
    }

    public void addAllBanner(List<BannerModel> banners) {
        this.banners.addAll(banners);
    }

    public boolean hasBanner() {
        return !banners.isEmpty();
    }

    public List<BannerModel> getButtonBannerWest() {
        return buttonBannerWest;
    }

    public List<BannerModel> getButtonBannerEast() {
        return buttonBannerEast;
    }

    public void addButtonBannerWest(BannerModel banner) {
        buttonBannerWest.add(banner);
    }

    public void addButtonBannerEast(BannerModel banner) {
        buttonBannerEast.add(banner);
    }

    /**
     * The left side is the west side of the sub-promo row.
     */
    public void addAllButtonBannerLeft(List<BannerModel> banners) {
        buttonBannerWest.addAll(banners);
    }

    /**
     * The right side is the east side of the sub-promo row.
     */
    public void addAllButtonBannerRight(List<BannerModel> banners) {
        buttonBannerEast.addAll(banners);
    }

    public boolean hasButtonBanners() {
        return !buttonBannerWest.isEmpty() || !buttonBannerEast.isEmpty();
    }

    public List<ProductModel> getProducts() {
        return products;
    }

    public void addProduct(ProductModel product) {
        products.add(product);
    }

    public void addAllProducts(List<ProductModel> products) {
        this.products.addAll(products);
    }

    public boolean hasProduct() {
        return !products.isEmpty();
    }

    public List<ButtonData> getButtons() {
        return buttons;
    }

    public void addButton(ButtonData button) {
        buttons.add(button);
    }

    public boolean hasButtons() {
        return !buttons.isEmpty();
    }
}
